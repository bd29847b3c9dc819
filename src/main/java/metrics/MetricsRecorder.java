package metrics;

/** Records performance metrics; the app component provides it. */
public interface MetricsRecorder extends app.metrics.MetricsRecorder {
}
