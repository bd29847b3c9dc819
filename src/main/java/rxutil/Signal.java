package rxutil;

/** A value with no content, emitted to signal that something happened. */
public enum Signal {
    INSTANCE
}
