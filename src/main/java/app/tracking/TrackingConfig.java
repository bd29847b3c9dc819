package app.tracking;

public final class TrackingConfig {
    /** Version of the tracked event format. */
    public static int version = 1;

    private TrackingConfig() {
    }
}
