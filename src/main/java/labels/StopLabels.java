package labels;

/** The titles of a route's stops. */
public interface StopLabels {
    String pickupLabel();

    String dropOffLabel();

    String stopLabel();
}
