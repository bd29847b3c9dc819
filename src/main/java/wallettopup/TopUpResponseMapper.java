/*
 * Turns a wallet top-up PaymentResult into a payment object for one provider, chosen by kind. Each
 * branch wraps the result's event, parses its responseData into the matching payload type using
 * the shared PaymentSettings, and copies the payload's value onto the new object. Kinds 0 and 1
 * return the ZainCash or Fawry object directly and throw when responseData is null. Any other kind
 * returns a Single, so callers get a different return type depending on kind.
 */
package wallettopup;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import api.payment.ApplePayPayload;
import api.payment.FawryPayload;
import api.payment.ZainCashPayload;

import applepay.StripeApplePayPayment;

import fawry.FawryPayment;

import parsing.ProtoParsers;

import paymentevents.PaymentEvent;
import paymentevents.PaymentResult;

import zaincash.ZainCashPayment;

public final class TopUpResponseMapper implements Function {

    /**
     * 0 selects ZainCash, 1 selects Fawry, and any other value selects Stripe Apple Pay.
     */
    public final int kind;
    public final TopUpDependencies context;

    public TopUpResponseMapper(TopUpDependencies topUpDependencies, int kind) {
        this.kind = kind;
        this.context = topUpDependencies;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        TopUpDependencies topUpDependencies = this.context;
        PaymentResult paymentResult = (PaymentResult) obj;
        switch (kind) {
            case 0:
                PaymentEvent paymentEvent = paymentResult.event;
                if (paymentEvent.responseData != null) {
                    ZainCashPayment zainCashPayment = new ZainCashPayment(paymentEvent);
                    zainCashPayment.value = ((ZainCashPayload) ProtoParsers.parse(paymentResult.event.responseData, ZainCashPayload.class, topUpDependencies.settings)).value;
                    return zainCashPayment;
                }
                throw new RuntimeException("Server returns WalletTopUpResponse without responseData");
            case 1:
                PaymentEvent paymentEvent2 = paymentResult.event;
                if (paymentEvent2.responseData != null) {
                    FawryPayment fawryPayment = new FawryPayment(paymentEvent2);
                    fawryPayment.value = ((FawryPayload) ProtoParsers.parse(paymentResult.event.responseData, FawryPayload.class, topUpDependencies.settings)).value;
                    return fawryPayment;
                }
                throw new RuntimeException("Server returns WalletTopUpResponse without responseData");
            default:
                Object obj2;
                PaymentEvent paymentEvent3 = paymentResult.event;
                if (paymentEvent3.responseData != null) {
                    StripeApplePayPayment stripeApplePayPayment = new StripeApplePayPayment(paymentEvent3);
                    stripeApplePayPayment.value = ((ApplePayPayload) ProtoParsers.parse(paymentResult.event.responseData, ApplePayPayload.class, topUpDependencies.settings)).value;
                    // Unlike the other branches, missing responseData becomes an error Single
                    // instead of a thrown exception. The failure therefore reaches the subscriber,
                    // not the caller of apply.
                    obj2 = Single.just(stripeApplePayPayment);
                } else {
                    obj2 = Single.error(new RuntimeException("Server returns WalletTopUpResponse for Stripe Apple Pay without responseData"));
                }
                return obj2;
        }
    }
}
