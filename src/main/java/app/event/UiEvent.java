package app.event;

/** An event that a screen sends to its presenter. */
public interface UiEvent {
}
