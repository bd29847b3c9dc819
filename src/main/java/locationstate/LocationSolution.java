package locationstate;

/** What the driver must turn on for location to work. */
public enum LocationSolution {
    LOCATION_PERMISSION,
    LOCATION_SERVICE
}
