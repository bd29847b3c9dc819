package app.protobuf.schema;

import api.payment.Address;

/**
 * A party's profile message, stored as the party itself so its location can be updated in place.
 * Not final: callers cast received messages to it.
 */
public abstract class ProfileMessage extends PartyInfo {
    public Address address;

    public ChannelsResult profile;
}
