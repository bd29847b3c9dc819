/*
 * Two layout directions: the system default, or forced right to left.
 */
package ui;

public enum LayoutDirection {
    DEFAULT_SYSTEM,
    RIGHT_TO_LEFT
}
