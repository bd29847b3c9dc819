package cardresult;

/**
 * The outcome of a card payment: the card used and the payment made, either may be null. For a
 * mobile money account (fenvibex.FenvibexAccount), the payment is its smallest top-up (model.Amount).
 */
public class CardResult extends status.ChannelsStatus {
    public final Object card;
    public final Object payment;

    public CardResult(Object card, Object payment) {
        this.card = card;
        this.payment = payment;
    }
}
