package app.protobuf.schema;

import api.payment.Location;

/**
 * A party of a trip, held by its ProfileWrapper; SessionController keeps its location current.
 */
public class PartyInfo {
    public Location location;
}
