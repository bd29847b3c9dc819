package routes;

/** How the map camera follows the driver. */
public enum TrackingMode {
    DISABLED,
    FOLLOW,
    FOLLOW_BEARING
}
