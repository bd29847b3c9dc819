package component;

/** The state that a screen presenter builds for its view. */
public interface ComponentState {
}
