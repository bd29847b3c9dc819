package app.tracking;

/** Keeps tracked entries; EventStore is the app's one. */
public interface Tracker {
}
