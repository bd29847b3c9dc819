package shared;

import api.payment.ToStringAdapter;

import proto.ProtoMessage;

/** Writes a message's text form for its toString. */
public final class ToStringAction extends ToStringAdapter {
    public ToStringAction(ProtoMessage message, int index) {
        super(message, index);
    }
}
