/*
 * Consumer callbacks for the streams of WalletTopUpPresenter, chosen by switching_field. Selector
 * 0 shows the payment summary when the use case started in onStart emits. Selectors 1 to 3 handle
 * the top-up flow from startTopUp: 1 marks the start, 2 the success and 3 the failure. Selector 4
 * receives the result of creating a wallet and either stores its channel or reports a setup error.
 */
package app.wallet.topup;

import analytics.Analytics;

import api.payment.Money;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import app.protobuf.schema.WalletCreationResult;

import walletui.PaymentInfoState;
import walletui.WalletViewEvent;

public final class WalletTopUpConsumer implements Consumer {
    public final int switching_field;
    public final WalletTopUpPresenter walletTopUpPresenter;

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                Optional optional = (Optional) obj;
                walletTopUpPresenter.getClass();
                // An empty Optional passes a null Money into PaymentInfoState, next to the
                // presenter's fixed amount, card and payment method.
                walletTopUpPresenter.emit(WalletViewEvent.SHOW_PAYMENT_INFO, new PaymentInfoState(walletTopUpPresenter.amount, (Money) optional.orElse(null), walletTopUpPresenter.cardInfo, walletTopUpPresenter.paymentDetails.paymentMethod));
                return;
            case 1:
                // Runs on subscription, through MaybePeek. Setting processing first makes
                // ENABLE_CONFIRM send false; WalletTopUpAction selector 0 later reverses both.
                walletTopUpPresenter.processing = true;
                walletTopUpPresenter.emit(WalletViewEvent.SHOW_PROGRESS, Boolean.TRUE);
                walletTopUpPresenter.emit(WalletViewEvent.ENABLE_CONFIRM, !walletTopUpPresenter.processing);
                return;
            case 2:
                walletTopUpPresenter.getClass();
                Analytics.logEvent("Wallet_CardTopupSuccess");
                // TRUE marks a completed top-up. handleEvent sets FALSE when the user closes, and
                // the field stays null until one of these happens.
                walletTopUpPresenter.topUpSuccess = Boolean.TRUE;
                walletTopUpPresenter.close();
                return;
            case 3:
                Throwable th = (Throwable) obj;
                // The payment method is passed as the argument for the log message placeholder.
                walletTopUpPresenter.logger.logError(th, "Error on topUp wallet by {}", new Object[]{walletTopUpPresenter.paymentDetails.paymentMethod});
                Analytics.logEvent("Wallet_CardTopupFailure");
                walletTopUpPresenter.signal(WalletViewEvent.SHOW_ERROR_ON_TOP_UP);
                return;
            default:
                WalletCreationResult walletCreationResult = (WalletCreationResult) obj;
                walletTopUpPresenter.getClass();
                if (walletCreationResult.success) {
                    // The new wallet channel is written into the shared PaymentDetails, where the
                    // Pix and Fawry top-up requests later read walletChannel. On failure the
                    // previous channel is left unchanged.
                    walletTopUpPresenter.paymentDetails.walletChannel = walletCreationResult.channel;
                    return;
                } else {
                    Analytics.logEvent("Wallet_SetupError");
                    walletTopUpPresenter.signal(WalletViewEvent.NOTIFY_ERROR_ON_CREATE_WALLET);
                    return;
                }
        }
    }

    public WalletTopUpConsumer(WalletTopUpPresenter walletTopUpPresenter, int i) {
        this.switching_field = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
    }
}
