/*
 * A Command typed by an InstructionCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class InstructionCommand extends Command {
    public InstructionCommand(InstructionCommandType type, Object payload) {
        super(type, payload);
    }
}
