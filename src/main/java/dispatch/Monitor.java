package dispatch;

/** Watches dispatching; the graph sets the dispatcher it watches. */
public final class Monitor {
    public Dispatcher dispatcher;
}
