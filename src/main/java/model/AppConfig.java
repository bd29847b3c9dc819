package model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** App-wide configuration; routeTable maps a deep link path to the page it opens. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public final Map<String, Object> routeTable = new ConcurrentHashMap<>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
