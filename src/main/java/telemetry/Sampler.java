package telemetry;

/** Decides which telemetry events are kept. */
public final class Sampler {
}
