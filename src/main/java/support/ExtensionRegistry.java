package support;

/** The extensions a message read may meet; handed through the reads, which register none. */
public final class ExtensionRegistry {
}
