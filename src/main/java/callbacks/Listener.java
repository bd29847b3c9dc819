package callbacks;

/** Notified when the debug menu picks a palette. */
public interface Listener {
}
