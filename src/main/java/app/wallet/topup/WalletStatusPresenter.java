package app.wallet.topup;

import action.WalletStatusAction;

import app.checkout.CheckoutScreen;

import command.WalletStatus;
import command.WalletStatusCommandType;

import profile.BasePresenter;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

/**
 * The outcome of a wallet top-up (the wallet status screen, CheckoutScreen 6): it shows the status
 * and closes on EXIT, which lets the top-up go on.
 */
public final class WalletStatusPresenter extends BasePresenter {
    public final WalletStatus status;

    public WalletStatusPresenter(Object cacheHolder, WalletStatus status) {
        super(cacheHolder);
        this.status = status;
    }

    @Override
    public final UiState createState(UiContext uiContext) {
        return new CheckoutScreen(uiContext, 6);
    }

    @Override
    public final void handleEvent(UiEvent event) {
        if (event.type == WalletStatusAction.EXIT) {
            close();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        emit(WalletStatusCommandType.SHOW_STATUS, status);
    }
}
