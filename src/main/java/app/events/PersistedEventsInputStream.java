/*
 * Deserialising stream that checks every class name before resolving it.
 */
package app.events;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/** Reads a persisted events file; refuses any class outside java.* and this package. */
public final class PersistedEventsInputStream extends ObjectInputStream {
    public PersistedEventsInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        // Names starting with "[" are array descriptors and are admitted. Any other name outside
        // java.* and app.events.* fails.
        if (!name.startsWith("java.") && !name.startsWith("[") && !name.startsWith("app.events.")) {
            // Throwing here aborts readObject before the class is loaded.
            throw new InvalidClassException(name, "not a persisted event class");
        }
        return super.resolveClass(desc);
    }
}
