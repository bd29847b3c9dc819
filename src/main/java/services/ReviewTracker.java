package services;

/** Counts the launches of the store review; PreferenceTracker is the one in use. */
public interface ReviewTracker {
}
