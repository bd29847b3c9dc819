package telemetry;

/** The app's network telemetry source. */
public final class Network {
}
