package api.payment;

import app.registry.ClassRegistry;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A registry whose sets and map start with room for the given number of entries.
 */
public final class SizedClassRegistry extends ClassRegistry {

    public SizedClassRegistry(int size) {
        this.primaryTypes = new HashSet<>(size);
        this.secondaryTypes = new HashSet<>(size);
        this.entries = new HashMap<>(size);
    }
}
