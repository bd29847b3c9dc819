/*
 * Operation screen actions: exit, or process the operation the user chose.
 */
package actions;

public enum OperationAction {
    EXIT,
    PROCESS_CHOSEN_OPERATION;
}
