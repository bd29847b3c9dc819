package config;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.BiConsumer;

/** Reads remote config strings from the active values, then the defaults. */
public final class ConfigGetter {
    public ConfigContainer activeValues;
    public ConfigContainer defaultValues;
    /** Told of each key read from the active values. */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new CopyOnWriteArraySet<>();

    public static String getStringFrom(ConfigContainer container, String key) {
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    /** The container as it is now; null stays null. */
    public static ConfigContainer snapshotOf(ConfigContainer container) {
        return container;
    }

    public void notifyValueUsed(ConfigContainer container, String key) {
        if (container == null) {
            return;
        }
        for (BiConsumer<String, ConfigContainer> listener : listeners) {
            listener.accept(key, container);
        }
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
