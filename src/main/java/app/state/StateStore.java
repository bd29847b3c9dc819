package app.state;

/** A store of state, kept by holder.StateHolder. */
public interface StateStore {
}
