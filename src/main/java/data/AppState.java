package data;

import schema.DriverProfile;

/** The application state a presenter reads: the driver's profile. */
public final class AppState {
    public DriverProfile driverProfile;
}
