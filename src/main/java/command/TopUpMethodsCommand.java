/*
 * A Command typed by a TopUpMethodsCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class TopUpMethodsCommand extends Command {
    public TopUpMethodsCommand(TopUpMethodsCommandType type, Object payload) {
        super(type, payload);
    }
}
