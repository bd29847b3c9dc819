package refs;

/** Refers to a channel. */
public class ChannelRef {
    public final Object channel;

    public ChannelRef(Object channel) {
        this.channel = channel;
    }
}
