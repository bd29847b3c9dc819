package address;

import storage.AddressEntry;

/** Finds the stored entry of an address, or null when none is known. */
public interface AddressResolver {
    AddressEntry find(String address);
}
