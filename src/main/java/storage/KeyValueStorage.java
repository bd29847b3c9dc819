package storage;

/** Values stored by key for the side menu's hints. */
public final class KeyValueStorage {
}
