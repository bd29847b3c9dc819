package flags;

/** A screen opened on its own, which cannot be closed. */
public interface StandaloneScreen {
}
