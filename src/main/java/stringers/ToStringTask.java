package stringers;

import api.payment.ToStringAdapter;

import proto.ProtoMessage;

/** Writes a message's text form for its toString. */
public final class ToStringTask extends ToStringAdapter {
    public ToStringTask(ProtoMessage message, int index) {
        super(message, index);
    }
}
