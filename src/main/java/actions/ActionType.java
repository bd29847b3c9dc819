/*
 * Generic screen action types, with EXIT as the only constant.
 */
package actions;

public enum ActionType {
    EXIT
}
