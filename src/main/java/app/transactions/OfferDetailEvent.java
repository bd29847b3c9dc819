package app.transactions;

/** A click on a row of the transaction list, with the row's item. */
public final class OfferDetailEvent {
    public final Object item;

    public OfferDetailEvent(Object item) {
        this.item = item;
    }
}
