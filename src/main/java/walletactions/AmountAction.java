/*
 * An amount-screen event: an AmountActionType and its payload, held by ui.UiEvent.
 */
package walletactions;

public final class AmountAction extends ui.UiEvent implements mvi.UiEvent {
    public AmountAction(AmountActionType type, Object payload) {
        super(type, payload);
    }
}
