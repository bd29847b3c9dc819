package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Location;

/**
 * A party of a trip, held by its ProfileWrapper; SessionController keeps its location current.
 */
public abstract class PartyInfo extends BaseMessage {
    public Location location;
}
