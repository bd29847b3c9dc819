/*
 * A Command typed by a TopUpConfirmCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class TopUpConfirmCommand extends Command {
    public TopUpConfirmCommand(TopUpConfirmCommandType type, Object payload) {
        super(type, payload);
    }
}
