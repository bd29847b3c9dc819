package app.ui.flow;

/** Pairs a ChannelActionType with its value. */
public final class ChannelEvent {
    public final ChannelActionType key;
    public final Object value;

    public ChannelEvent(ChannelActionType key, Object value) {
        this.key = key;
        this.value = value;
    }
}
