/*
 * Email screen action types; this enum declares no constants.
 */
package actions;

public enum EmailAction {
}
