/*
 * Holds one process-wide registry of components keyed by class. initialize creates it once under
 * the class lock, and getDefault throws until initialize has run.
 */
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app-wide registry of components by type. */
public final class ComponentApp {
    private static volatile ComponentApp defaultApp;

    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    /**
     * Repeated calls return the same instance.
     */
    public static synchronized ComponentApp initialize() {
        if (defaultApp == null) {
            defaultApp = new ComponentApp();
        }
        return defaultApp;
    }

    public static ComponentApp getDefault() {
        ComponentApp app = defaultApp;
        if (app == null) {
            throw new IllegalStateException("Default ComponentApp is not initialized.");
        }
        return app;
    }

    /**
     * Registering a type again replaces its earlier component, and a null type or component throws
     * because ConcurrentHashMap rejects nulls.
     */
    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    /**
     * Returns null for a type never registered.
     */
    public Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
