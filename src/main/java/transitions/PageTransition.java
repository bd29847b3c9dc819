/*
 * The two ways a page transition can move.
 */
package transitions;

public enum PageTransition {
    FROM_BOTTOM,
    RIGHT_TO_LEFT
}
