package heatmap;

/**
 * Loads heatmap points from its repository; delay is how long the next load waits, and
 * loadingSubject tells whether a load runs.
 */
public final class HeatmapLoader {
    public Object repository;
    public Object clock;
    public Object scheduler;
    public Object loadingSubject;
    public long delay;
}
