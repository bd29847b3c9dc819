package command;

import api.payment.Money;

import cards.BankCard;

import model.TopUpMethod;

/** What the top-up confirmation shows; fee and card may be null. */
public final class TopUpDetails {
    public final Money amount;
    public final Money fee;
    public final TopUpMethod method;
    public final BankCard card;

    public TopUpDetails(Money amount, Money fee, TopUpMethod method, BankCard card) {
        this.amount = amount;
        this.fee = fee;
        this.method = method;
        this.card = card;
    }
}
