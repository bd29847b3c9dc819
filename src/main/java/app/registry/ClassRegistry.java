package app.registry;

import java.util.Map;
import java.util.Set;

/**
 * Message classes known to a codec: primary and secondary types, and entries by number.
 * Subclasses create the collections.
 */
public abstract class ClassRegistry {
    public Set<Class<?>> primaryTypes;
    public Set<Class<?>> secondaryTypes;
    public Map<Object, Object> entries;
}
