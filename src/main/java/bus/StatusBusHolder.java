package bus;

/** Holds the driver's session holder for the status store. */
public final class StatusBusHolder {
    public final Object sessionHolder;

    public StatusBusHolder(Object sessionHolder) {
        this.sessionHolder = sessionHolder;
    }
}
