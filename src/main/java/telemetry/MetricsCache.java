package telemetry;

/** The app's cache of recorded metrics before they are sent. */
public final class MetricsCache {
}
