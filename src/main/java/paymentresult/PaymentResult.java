package paymentresult;

import api.payment.Channel;

import model.Card;
import model.Payment;

/** The answer to a card or payment request: the account channel, and the card or payment if any. */
public final class PaymentResult {
    public final Channel channel;
    public final Card card;
    public final Payment payment;

    public PaymentResult(Channel channel, Card card, Payment payment) {
        this.channel = channel;
        this.card = card;
        this.payment = payment;
    }
}
