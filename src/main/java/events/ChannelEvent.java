package events;

import api.payment.Channel;
import ui.UiEvent;

/** An event about one channel; OPEN_ORDER carries the order's channel as payload. */
public final class ChannelEvent extends UiEvent {
    public final ChannelEventKind kind;
    /** The channel the event belongs to, null for none. */
    public final Channel channel;

    public ChannelEvent(ChannelEventKind kind, Object payload, Channel channel) {
        super(kind, payload);
        this.kind = kind;
        this.channel = channel;
    }
}
