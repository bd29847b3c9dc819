package command;

import api.payment.Money;

import model.TopUpMethod;

/** The outcome of a top-up; cardLabel is set for card top-ups. */
public final class WalletStatus {
    public final Money amount;
    public final TopUpMethod method;
    public final String cardLabel;

    public WalletStatus(Money amount, TopUpMethod method, String cardLabel) {
        this.amount = amount;
        this.method = method;
        this.cardLabel = cardLabel;
    }
}
