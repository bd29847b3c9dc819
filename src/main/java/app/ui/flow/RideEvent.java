package app.ui.flow;

/** Pairs a RideAction with its value. */
public final class RideEvent {
    public final RideAction key;
    public final Object value;

    public RideEvent(RideAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
