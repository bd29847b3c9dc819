package app.metrics;

/** Records performance metrics for PerfModule. */
public interface MetricsRecorder {
}
