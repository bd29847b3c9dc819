package states;

/** Holds a view's current state. */
public interface StateHolder {
    Object getState();
}
