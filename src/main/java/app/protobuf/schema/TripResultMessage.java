package app.protobuf.schema;

import api.payment.BaseMessage;

/** The result of a trip as the order bus publishes it; message 250 (OrderCompleted) is one. */
public abstract class TripResultMessage extends BaseMessage {
}
