package app.chat.state;

import java.util.HashMap;

/**
 * The latest orders by channel; entries stay until removed or the map is cleared.
 */
public final class OrderCache {
    public final HashMap items = new HashMap();
}
