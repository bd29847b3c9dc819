package messaging;

import j$.util.concurrent.ConcurrentHashMap;

/** Recent entry lists by key, shared between threads. */
public class EntryRegistry {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
