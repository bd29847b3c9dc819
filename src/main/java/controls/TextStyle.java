/*
 * The two text styles, normal weight and bold, and nothing else.
 */
package controls;

public enum TextStyle {
    NORMAL,
    BOLD
}
