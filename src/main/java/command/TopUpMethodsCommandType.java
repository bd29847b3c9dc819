/*
 * The one type a TopUpMethodsCommand takes, listing top-up methods.
 */
package command;

public enum TopUpMethodsCommandType {
    SHOW_TOP_UP_METHODS
}
