package request;

import api.payment.Channel;

import model.Currency;
import model.PaymentMethod;

/** What a top-up is for: the method, the currency, the channels it touches and their methods. */
public final class PaymentDetails {
    public final PaymentMethod method;
    public final Currency currency;
    public final Channel balanceChannel;
    public final Channel accountChannel;
    public final PaymentMethodSource methodSource;

    public PaymentDetails(PaymentMethod method, Currency currency, Channel balanceChannel, Channel accountChannel, PaymentMethodSource methodSource) {
        this.method = method;
        this.currency = currency;
        this.balanceChannel = balanceChannel;
        this.accountChannel = accountChannel;
        this.methodSource = methodSource;
    }
}
