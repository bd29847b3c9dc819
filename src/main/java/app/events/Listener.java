package app.events;

/** Marks an object that receives events from the API client it registers with. */
public interface Listener {
}
