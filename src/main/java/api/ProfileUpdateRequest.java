package api;

import driver.DriverProfile;

/** Saves the driver's profile. */
public final class ProfileUpdateRequest {
    public DriverProfile profile;
}
