package screens;

/** Marks a screen that does not use the emoji lifecycle. */
public interface ExcludedScreen {
}
