package app.screen;

/**
 * What a screen presenter is created in.
 */
public interface UiContext {
}
