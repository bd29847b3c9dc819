/*
 * The one type an InstructionCommand takes, to show an instruction.
 */
package command;

public enum InstructionCommandType {
    SHOW_INSTRUCTION
}
