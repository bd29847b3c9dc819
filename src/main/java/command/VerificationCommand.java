/*
 * A Command typed by a VerificationCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class VerificationCommand extends Command {
    public VerificationCommand(VerificationCommandType type, Object payload) {
        super(type, payload);
    }
}
