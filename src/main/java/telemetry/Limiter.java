package telemetry;

/** The app-wide limit on how often telemetry is sent. */
public final class Limiter {
}
