package state;

/** Marks an object that follows a tracker's state. */
public interface StateObserver {
}
