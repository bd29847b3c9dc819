package app.ui.flow;

/** Pairs a NavEvent with its value. */
public final class NavAction {
    public final NavEvent key;
    public final Object value;

    public NavAction(NavEvent key, Object value) {
        this.key = key;
        this.value = value;
    }
}
