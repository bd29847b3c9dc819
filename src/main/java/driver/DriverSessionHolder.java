package driver;

/** Holds the current driver session. */
public final class DriverSessionHolder implements app.bus.EventBus {
    public Object session;

    public DriverSessionHolder(Object session) {
        this.session = session;
    }
}
