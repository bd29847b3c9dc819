package telemetry;

/** Records the app's telemetry events. */
public final class Recorder {
}
