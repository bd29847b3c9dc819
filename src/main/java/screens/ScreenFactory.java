package screens;

/** Builds a screen. */
public interface ScreenFactory {
    Object create();
}
