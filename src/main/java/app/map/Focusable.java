/*
 * Declares a single focus call with no arguments and no result.
 */
package app.map;

public interface Focusable {
    void focus();
}
