package app.chat.state;

import messaging.EntryRegistry;

/**
 * Recent entry lists by key, shared between threads.
 */
public final class RecentEntryCache extends EntryRegistry {
}
