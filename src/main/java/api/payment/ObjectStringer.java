/*
 * A ToStringAdapter for a message and an index that adds nothing of its own.
 */
package api.payment;

import proto.ProtoMessage;

public final class ObjectStringer extends ToStringAdapter {

    public ObjectStringer(ProtoMessage message, int index) {
        super(message, index);
    }
}
