package tracking;

/** An event recorded along with location updates. */
public class TrackingEvent {
}
