package app.core;

/**
 * Screen transition animations.
 */
public enum Transition {
    FADE,
    FROM_BOTTOM,
    TO_BOTTOM,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
