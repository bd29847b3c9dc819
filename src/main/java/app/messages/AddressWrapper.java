/*
 * Reads name and displayName from the Address a subclass supplies through getAddress, returning
 * null for either when that Address is null.
 */
package app.messages;

import api.payment.Address;

public abstract class AddressWrapper extends MessageWrapper
{
	public final String getName()
	{
		Address info = getAddress();
		return info == null ? null : info.name;
	}

	public final String getDisplayName()
	{
		Address info = getAddress();
		return info == null ? null : info.displayName;
	}

	public abstract Address getAddress();
}
