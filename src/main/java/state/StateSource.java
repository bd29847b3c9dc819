package state;

/** The state of a screen's list that the screen's controller exposes. */
public interface StateSource {
}
