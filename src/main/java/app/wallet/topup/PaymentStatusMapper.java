/*
 * RxJava function that sends each payment event from a follow-up step back into
 * WalletTopUpPresenter.handlePaymentResult, using the payment method captured at construction.
 * Each switching_field value makes the same call, so the selector only marks the call site. Used
 * with flatMap, it lets handlePaymentResult chain step after step until it returns a final event,
 * an error or an empty result.
 */
package app.wallet.topup;

import io.reactivex.rxjava3.functions.Function;

import payment.PaymentEvent;
import payment.PaymentMethod;

public final class PaymentStatusMapper implements Function {
    public final int switching_field;
    public final PaymentMethod paymentMethod;
    public final WalletTopUpPresenter walletTopUpPresenter;

    public PaymentStatusMapper(WalletTopUpPresenter walletTopUpPresenter, PaymentMethod paymentMethod, int i) {
        this.switching_field = i;
        this.walletTopUpPresenter = walletTopUpPresenter;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The input must be a PaymentEvent, or the cast throws ClassCastException.
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            case 1:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            case 2:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            case 3:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            case 4:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            case 5:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
            default:
                return this.walletTopUpPresenter.handlePaymentResult((PaymentEvent) obj, this.paymentMethod);
        }
    }
}
