package presentation;

import java.util.List;
import java.util.concurrent.Callable;

import processing.PaymentProcessor;

/** A step that offers a choice among the given cards: kind 20 the card search over them. */
public final class PaymentCallable implements Callable<Object> {
    public final int kind;
    public final PaymentProcessor processor;
    public final List<?> cards;

    public PaymentCallable(int kind, PaymentProcessor processor, List<?> cards) {
        this.kind = kind;
        this.processor = processor;
        this.cards = cards;
    }

    @Override
    public Object call() {
        return new app.account.SearchPresenter(processor.screens.cacheHolder, new java.util.ArrayList<Object>(cards), null,
                new com.google.android.gms.internal.measurement.P1_2((Object) cards));
    }
}
