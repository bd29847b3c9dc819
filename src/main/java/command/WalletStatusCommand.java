/*
 * A Command typed by a WalletStatusCommandType, carrying any payload.
 */
package command;

import mvi.Command;

public final class WalletStatusCommand extends Command {
    public WalletStatusCommand(WalletStatusCommandType type, Object payload) {
        super(type, payload);
    }
}
