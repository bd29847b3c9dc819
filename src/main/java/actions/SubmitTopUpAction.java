package actions;

import api.payment.Money;

import app.wallet.topup.WalletTopUpPresenter;

import cards.CardInfo;

import java.util.concurrent.Callable;

import processing.PaymentProcessor;

import request.PaymentDetails;

/** The step that submits a top-up of amount with the card: it builds the wallet top-up screen. */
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
        // The wallet's owner is the request's account; the wallet takes the method by its name.
        topupmodel.PaymentDetails details = new topupmodel.PaymentDetails(request.accountChannel, null, payment.PaymentMethod.valueOf(request.method.name()));
        return new WalletTopUpPresenter(processor.screens.cacheHolder, details, card, amount);
    }
}
