package actions;

import api.payment.Money;

import card.CardInfo;

import java.util.concurrent.Callable;

import processing.PaymentProcessor;

import request.PaymentDetails;

/** The step that submits a top-up of amount with the card; the step itself is the screen data. */
public final class SubmitTopUpAction implements Callable<Object> {
    public final PaymentProcessor processor;
    public final PaymentDetails request;
    public final CardInfo card;
    public final Money amount;
    public final int kind;

    public SubmitTopUpAction(PaymentProcessor processor, PaymentDetails request, CardInfo card, Money amount, int kind) {
        this.processor = processor;
        this.request = request;
        this.card = card;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this;
    }
}
