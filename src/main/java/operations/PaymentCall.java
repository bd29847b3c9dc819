package operations;

import api.payment.Money;

import model.PaymentMethod;

import checkout.PaymentProcessor;

import java.util.concurrent.Callable;

/** A card top-up to run: method, amount and card token. The call itself is the screen data. */
public final class PaymentCall implements Callable<Object> {
    public final PaymentProcessor processor;
    public final PaymentMethod method;
    public final Money amount;
    public final String token;
    public final int kind;

    public PaymentCall(PaymentProcessor processor, PaymentMethod method, Money amount, String token, int kind) {
        this.processor = processor;
        this.method = method;
        this.amount = amount;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this;
    }
}
