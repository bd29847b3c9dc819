package walletui;

import api.payment.Money;

import cards.CardInfo;

/** What the wallet top-up screen shows of a payment: amount, fee (null for none), card and method. */
public final class PaymentInfoState {
    public final Money amount;
    public final Money fee;
    public final CardInfo card;
    public final Object method;

    public PaymentInfoState(Money amount, Money fee, CardInfo card, Object method) {
        this.amount = amount;
        this.fee = fee;
        this.card = card;
        this.method = method;
    }
}
