package app.radar;

/**
 * Marks the service that publishes radar state and driver updates.
 */
public interface RadarSource {
}
