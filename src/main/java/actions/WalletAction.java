/*
 * An mvi Action typed by WalletActionType, with an attached payload.
 */
package actions;

import mvi.Action;

public final class WalletAction extends Action {
    public WalletAction(WalletActionType type, Object payload) {
        super(type, payload);
    }
}
