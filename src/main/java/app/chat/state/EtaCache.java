package app.chat.state;

import java.util.HashMap;

/**
 * The latest ETAs by channel; entries stay until removed or the map is cleared.
 */
public final class EtaCache {
    public final HashMap items = new HashMap();
}
