package app.protobuf.schema;

import api.payment.Address;

/**
 * A message that carries an address, as ContactWrapper reads it.
 */
public class AddressMessage {
    public Address address;
}
