/*
 * A Command typed by a ContactCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class ContactCommand extends Command {
    public ContactCommand(ContactCommandType type, Object payload) {
        super(type, payload);
    }
}
