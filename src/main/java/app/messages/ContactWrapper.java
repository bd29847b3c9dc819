/*
 * Supplies the address by casting the wrapped value to AddressMessage; a null value yields a null
 * address.
 */
package app.messages;

import api.payment.Address;

import app.protobuf.schema.AddressMessage;

public final class ContactWrapper extends AddressWrapper
{
	@Override
	public final Address getAddress()
	{
		AddressMessage proto = (AddressMessage) value;
		return proto == null ? null : proto.address;
	}
}
