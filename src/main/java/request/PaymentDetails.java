package request;

import api.payment.Channel;

import app.protobuf.schema.ChannelsResult;

import model.Currency;
import model.PaymentMethod;

/**
 * What a top-up is for: the method, the currency, the channels it touches and their methods. A
 * credit top-up starts without a method; its steps load the channels and choose one.
 */
public final class PaymentDetails {
    public PaymentMethod method;
    public final Currency currency;
    public final Channel balanceChannel;
    public final Channel accountChannel;
    /** The account channels per provider; in a credit top-up, the session's channels once loaded. */
    public PaymentMethodSource methodSource;
    /** The session's channels, once loaded. */
    public ChannelsResult channels;
    /** The key the provider channels of channels are listed under: the currency's code. */
    public final String lookupKey;

    public PaymentDetails(PaymentMethod method, Currency currency, Channel balanceChannel, Channel accountChannel, PaymentMethodSource methodSource) {
        this.method = method;
        this.currency = currency;
        this.balanceChannel = balanceChannel;
        this.accountChannel = accountChannel;
        this.methodSource = methodSource;
        this.lookupKey = currency.code;
    }
}
