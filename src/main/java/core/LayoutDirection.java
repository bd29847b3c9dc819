package core;

/**
 * A screen's layout direction. app.core.LayoutDirection is the enum of its values; the constants
 * here are those values.
 */
public interface LayoutDirection {
    app.core.LayoutDirection LEFT_TO_RIGHT = app.core.LayoutDirection.LEFT_TO_RIGHT;
    app.core.LayoutDirection RIGHT_TO_LEFT = app.core.LayoutDirection.RIGHT_TO_LEFT;
}
