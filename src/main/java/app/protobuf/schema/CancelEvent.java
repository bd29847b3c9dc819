package app.protobuf.schema;

import api.payment.BaseMessage;

/**
 * The cancel relay's message, 1279. No handler reads a field of it.
 */
public final class CancelEvent extends BaseMessage {
    @Override
    public int getId() {
        return 1279;
    }
}
