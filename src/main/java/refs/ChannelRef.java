package refs;

/** Refers to a channel. */
public final class ChannelRef {
    public final Object channel;

    public ChannelRef(Object channel) {
        this.channel = channel;
    }
}
