package app.chat.state;

import java.util.HashMap;

/**
 * The latest channel statuses by channel; entries stay until removed or the map is cleared.
 */
public final class ChannelStatusCache {
    public final HashMap items = new HashMap();
}
