package transactions;

/** The payment form configuration a transaction receipt is built with. */
public final class TransactionHolder {
    public final Object config;

    public TransactionHolder(Object config) {
        this.config = config;
    }
}
