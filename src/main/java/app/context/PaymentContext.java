package app.context;

/**
 * A payment with the transfer or card it was made with; either may be null.
 */
public final class PaymentContext {
    public final Object transfer;
    public final Object card;

    public PaymentContext(Object transfer, Object card) {
        this.transfer = transfer;
        this.card = card;
    }
}
