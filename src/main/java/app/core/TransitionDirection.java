/*
 * Two transition directions, each named like a matching Transition constant.
 */
package app.core;

public enum TransitionDirection {
    LEFT_TO_RIGHT,
    TO_BOTTOM
}
