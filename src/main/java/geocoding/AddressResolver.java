package geocoding;

import domain.Location;

import route.Address;

/** Finds the address of a location. */
public interface AddressResolver {
    Address resolve(Location location);
}
