/*
 * Action callbacks for the flow started by WalletTopUpPresenter.startTopUp. Selector 0 is handed
 * to PaymentFlowTask and undoes the busy state: it clears processing, hides progress and
 * re-enables the confirm control. Any other selector is the completion callback of the
 * subscription and closes the screen unless the payment method is one of the two checked there.
 */
package app.wallet.topup;

import io.reactivex.rxjava3.functions.Action;

import payment.PaymentMethod;

import walletui.WalletViewEvent;

public final class WalletTopUpAction implements Action {
    public final int switching_field;
    public final WalletTopUpPresenter walletTopUpPresenter;

    public WalletTopUpAction(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.switching_field = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                WalletTopUpPresenter walletTopUpPresenter = this.walletTopUpPresenter;
                // processing is reset before emitting, so ENABLE_CONFIRM receives true.
                walletTopUpPresenter.processing = false;
                walletTopUpPresenter.emit(WalletViewEvent.SHOW_PROGRESS, Boolean.FALSE);
                walletTopUpPresenter.emit(WalletViewEvent.ENABLE_CONFIRM, !walletTopUpPresenter.processing);
                return;
            default:
                WalletTopUpPresenter walletTopUpPresenter2 = this.walletTopUpPresenter;
                // This runs when the flow ends without a success value. For the two methods tested
                // here the screen stays open; every other method closes it.
                if (walletTopUpPresenter2.paymentDetails.paymentMethod != PaymentMethod.BY_NATIVE_APPLE_PAY && walletTopUpPresenter2.paymentDetails.paymentMethod != PaymentMethod.BY_STRIPE_APPLE_PAY) {
                    walletTopUpPresenter2.close();
                    return;
                }
                return;
        }
    }
}
