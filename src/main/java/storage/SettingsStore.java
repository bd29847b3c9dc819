package storage;

import java.util.concurrent.ConcurrentHashMap;

/** String settings by key, kept for the life of the process. */
public class SettingsStore {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    /** Null when nothing is stored under the key. */
    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
