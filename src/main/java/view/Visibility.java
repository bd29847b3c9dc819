/*
 * Two states only, with none for removing a view from layout.
 */
package view;

public enum Visibility {
    VISIBLE,
    INVISIBLE
}
