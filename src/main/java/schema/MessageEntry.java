package schema;

/** A message of a channel, as a batch lists it. */
public final class MessageEntry {
    public long timestamp;
}
