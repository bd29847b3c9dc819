package trackingapi;

/** Where tracking data about the driver is sent. */
public interface TrackingDataSource {
}
