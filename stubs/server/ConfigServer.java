// Stand-in for the app's remote config service, an outside server that is not part of this
// source: the config values it holds are what the app's fetch gets. It holds only what it is
// given (the tests put their values in); it makes up none.
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigServer {
    /** The values the server holds, by key. */
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    /** Answers a fetch with the values it holds now. */
    public Map<String, String> fetch() {
        return new HashMap<>(values);
    }
}
