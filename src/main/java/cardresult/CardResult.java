package cardresult;

/** The outcome of a card payment: the card used and the payment made, either may be null. */
public final class CardResult {
    public final Object card;
    public final Object payment;

    public CardResult(Object card, Object payment) {
        this.card = card;
        this.payment = payment;
    }
}
