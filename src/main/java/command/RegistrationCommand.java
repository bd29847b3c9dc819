/*
 * A Command typed by a RegistrationCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class RegistrationCommand extends Command {
    public RegistrationCommand(RegistrationCommandType type, Object payload) {
        super(type, payload);
    }
}
