package app.protobuf.schema;

import api.payment.BaseMessage;

/**
 * The radar relay's message, 1290. No handler reads a field of it.
 */
public final class RelayEvent extends BaseMessage {
    @Override
    public int getId() {
        return 1290;
    }
}
