package core;

/** An event a screen sends to its presenter. */
public interface ScreenEvent {
}
