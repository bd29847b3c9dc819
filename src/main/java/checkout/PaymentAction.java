package checkout;

import io.reactivex.rxjava3.functions.Consumer;

/** Receives the error of a payment call; the last one is kept for the screen to show. */
public final class PaymentAction implements Consumer<Throwable> {
    public final PaymentProcessor processor;
    public final int kind;
    public Throwable lastError;

    public PaymentAction(PaymentProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        lastError = error;
    }
}
