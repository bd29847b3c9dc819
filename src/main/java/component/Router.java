package component;

/** Moves between screens. */
public interface Router {
}
