package operations;

import api.payment.Money;

import model.PaymentMethod;

import checkout.PaymentProcessor;

import java.util.concurrent.Callable;

/**
 * A top-up's step by kind: method, amount and card token. Kind 3, the top-up done, gives the wallet
 * status screen of the amount and method.
 */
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
        if (kind == 3) {
            return new app.wallet.topup.WalletStatusPresenter(((paymentflow.PaymentProcessor) processor).executor.cacheHolder,
                    new command.WalletStatus(amount, model.TopUpMethod.valueOf(method.name()), null));
        }
        return this;
    }
}
