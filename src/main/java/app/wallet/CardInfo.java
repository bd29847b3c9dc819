package app.wallet;

/** A card chosen for a payment. */
public final class CardInfo {
    public final Card details;

    public CardInfo(Card details) {
        this.details = details;
    }
}
