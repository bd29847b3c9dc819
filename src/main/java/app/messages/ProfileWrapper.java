/*
 * Wraps a ProfileMessage given at construction and exposes its address; hasValue is true only when
 * the message and its address are both non-null.
 */
package app.messages;

import api.payment.Address;

import app.protobuf.schema.ProfileMessage;

public final class ProfileWrapper extends AddressWrapper
{
	public ProfileWrapper(ProfileMessage msg)
	{
		value = msg;
	}

	@Override
	public final boolean hasValue()
	{
		ProfileMessage proto = (ProfileMessage) value;
		return value != null && proto.address != null;
	}

	@Override
	public final Address getAddress()
	{
		ProfileMessage p = (ProfileMessage) value;
		return value == null ? null : p.address;
	}
}
