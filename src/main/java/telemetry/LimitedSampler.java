package telemetry;

/** A sampler held to the app-wide telemetry limiter. */
public final class LimitedSampler {
    public final Limiter limiter;

    public LimitedSampler(Limiter limiter) {
        this.limiter = limiter;
    }
}
