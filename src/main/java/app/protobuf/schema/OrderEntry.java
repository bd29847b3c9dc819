package app.protobuf.schema;

import api.payment.BaseMessage;

/** An entry of the driver's wallet, known by its id: a Transaction; a day's entries are kept in id order. */
public abstract class OrderEntry extends BaseMessage {
    public String id;
}
