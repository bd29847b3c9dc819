package paymentresult;

import api.payment.Channel;
import model.Card;

/**
 * The answer to a card or payment request: the account channel, and the card or payment if any.
 * For a provider's account (fawry.FawryAccount), the payment is its smallest top-up (model.Amount).
 */
public class PaymentResult extends eta.ETAWithChannel {
    public final Card card;
    public final Object payment;

    public PaymentResult(Channel channel, Card card, Object payment) {
        super(channel);
        this.card = card;
        this.payment = payment;
    }
}
