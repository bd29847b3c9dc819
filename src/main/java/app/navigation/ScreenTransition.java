/*
 * Screen transition directions; LEFT_TO_RIGHT is the only one declared.
 */
package app.navigation;

public enum ScreenTransition {
    LEFT_TO_RIGHT
}
