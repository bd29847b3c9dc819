/*
 * The two text layout directions, exposed as constants of core.LayoutDirection.
 */
package app.core;

public enum LayoutDirection implements core.LayoutDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
