/*
 * RxJava function used by WalletTopUpPresenter.handlePaymentResult after a redirect step confirms
 * a card or wallet-app payment. Given a Boolean, true re-observes the wallet on the payment
 * event's channel and flat-maps the first matching event back into handlePaymentResult through
 * PaymentStatusMapper; false yields an empty Maybe. The two branches differ only in the selector
 * passed to PaymentStatusMapper, and every selector there makes the same call.
 */
package app.wallet.topup;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;

import payment.PaymentEvent;
import payment.PaymentMethod;

public final class ConfirmedPaymentMapper implements Function {
    /**
     * 0 picks the first branch, and any other value picks the default branch. The presenter passes
     * 0 for the ZAIN_CASH path and 1 for the card path.
     */
    public final int switching_field;
    public final PaymentEvent payment;
    public final PaymentMethod paymentMethod;
    public final WalletTopUpPresenter walletTopUpPresenter;

    public ConfirmedPaymentMapper(WalletTopUpPresenter walletTopUpPresenter, PaymentEvent paymentEvent, PaymentMethod paymentMethod, int i) {
        this.switching_field = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
        this.payment = paymentEvent;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object apply(Object obj) {
        Maybe k;
        switch (this.switching_field) {
            case 0:
                // The input must be a Boolean; anything else throws ClassCastException, and a null
                // throws NullPointerException on unboxing.
                Boolean bool = (Boolean) obj;
                this.walletTopUpPresenter.getClass();
                if (bool.booleanValue()) {
                    k = new MaybeFlatten<>(this.walletTopUpPresenter.observeWallet(this.payment.channel), new PaymentStatusMapper(this.walletTopUpPresenter, this.paymentMethod, 6));
                } else {
                    // An empty Maybe completes the chain without a payment event.
                    k = MaybeEmpty.INSTANCE;
                }
                return k;
            default:
                Boolean bool2 = (Boolean) obj;
                this.walletTopUpPresenter.getClass();
                if (bool2.booleanValue()) {
                    k = new MaybeFlatten<>(this.walletTopUpPresenter.observeWallet(this.payment.channel), new PaymentStatusMapper(this.walletTopUpPresenter, this.paymentMethod, 5));
                } else {
                    k = MaybeEmpty.INSTANCE;
                }
                return k;
        }
    }
}
