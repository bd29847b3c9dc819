package records;

/** A stored entry of a chat channel. */
public final class ChannelRecord {
    public final Object channel;

    public ChannelRecord(Object channel) {
        this.channel = channel;
    }
}
