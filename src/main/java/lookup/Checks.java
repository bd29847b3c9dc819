/*
 * Two static concurrent registries of resource sets keyed by string, one for ResourceSet and one
 * for ExtraResourceSet; registering a key again replaces its earlier set.
 */
package lookup;

import extraresources.ExtraResourceSet;

import java.util.concurrent.ConcurrentHashMap;

import resources.ResourceSet;

/** The resource sets registered per resource key; a key with no set finds null. */
public final class Checks {
    private static final ConcurrentHashMap<String, ResourceSet> RESOURCE_SETS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, ExtraResourceSet> EXTRA_SETS = new ConcurrentHashMap<>();

    private Checks() {
    }

    /**
     * ConcurrentHashMap rejects nulls, so a null key or set throws NullPointerException.
     */
    public static void register(String key, ResourceSet set) {
        RESOURCE_SETS.put(key, set);
    }

    public static void register(String key, ExtraResourceSet set) {
        EXTRA_SETS.put(key, set);
    }

    /**
     * The null check matters because ConcurrentHashMap.get throws on a null key; here a null key
     * simply finds nothing.
     */
    public static ResourceSet findResourceSet(String key) {
        return key == null ? null : RESOURCE_SETS.get(key);
    }

    public static ExtraResourceSet findExtraResourceSet(String key) {
        return key == null ? null : EXTRA_SETS.get(key);
    }
}
