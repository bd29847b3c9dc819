package app.protobuf.schema;

import api.payment.Currency;

public final class Transaction {
    /** Transactions of one generation are listed together. */
    public Long generation;

    /** The balance after this transaction. */
    public Long balance;

    public Currency currency;

    /** A copy that the session hands out, so its own list stays unchanged. */
    public final Transaction summary() {
        Transaction copy = new Transaction();
        copy.generation = generation;
        copy.balance = balance;
        copy.currency = currency;
        return copy;
    }
}
