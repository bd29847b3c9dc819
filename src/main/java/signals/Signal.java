package signals;

/** A trigger with no data; INSTANCE is the only one. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
