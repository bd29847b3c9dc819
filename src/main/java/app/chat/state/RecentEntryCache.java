package app.chat.state;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Recent entry lists by key, shared between threads.
 */
public final class RecentEntryCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
