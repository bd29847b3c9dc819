package app.ui.flow;

import util.pair.Pair2;

/** Pairs a ChannelActionType (first) with its value (second). */
public final class ChannelEvent extends Pair2<ChannelActionType, Object> {
    public ChannelEvent(ChannelActionType key, Object value) {
        super(key, value);
    }
}
