/*
 * A wallet top-up event: a WalletActionType and its payload, held by ui.UiEvent.
 */
package walletactions;

public final class WalletAction extends ui.UiEvent implements mvi.UiEvent {
    public WalletAction(WalletActionType type, Object payload) {
        super(type, payload);
    }
}
