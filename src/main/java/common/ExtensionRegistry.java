package common;

/** Handed through message reads for the extensions of a message; the messages here have none. */
public final class ExtensionRegistry {
}
