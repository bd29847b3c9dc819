package common;

/** Handed through the reads of the messages that take it instead of an ExtensionRegistry. */
public final class ReadContext {
}
