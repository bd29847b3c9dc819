package screens;

/** A screen that shows a map. */
public interface MapScreen {
}
