package utility;

import java.util.concurrent.ConcurrentHashMap;

/** Holds the settings fetched per application id. */
public final class SettingsManager {
    private static final ConcurrentHashMap<String, AppSettings> settings = new ConcurrentHashMap<>();

    private SettingsManager() {
    }

    public static void putSettings(String applicationId, AppSettings value) {
        settings.put(applicationId, value);
    }

    /** The stored settings, or null; forceRequest is unused as nothing is fetched here. */
    public static AppSettings querySettings(String applicationId, boolean forceRequest) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
