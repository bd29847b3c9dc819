package app.map;

/** A change of the map's layout: whether it is covered, stopped, and should be suspended. */
public final class LayoutEvent {
    public final boolean covered;
    public final boolean stopped;
    public final boolean suspend;

    public LayoutEvent(boolean covered, boolean stopped, boolean suspend) {
        this.covered = covered;
        this.stopped = stopped;
        this.suspend = suspend;
    }
}
