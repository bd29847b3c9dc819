/*
 * Same as ToStringAdapter under another name; it adds nothing beyond the constructor.
 */
package api.payment;

import proto.ProtoMessage;

public final class ToStringHelper extends ToStringAdapter {

    public ToStringHelper(ProtoMessage message, int index) {
        super(message, index);
    }
}
