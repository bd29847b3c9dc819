package driver.session;

import api.payment.Channel;

import app.transactions.TransactionContext;

/** A status request recorded while the session's transactions are active. */
public final class TransactionRecord extends StatusChangeRequest {
    public final TransactionContext transactions;

    public TransactionRecord(TransactionContext transactions, Channel channel, Object status, long startedAt) {
        super(channel, status, startedAt);
        this.transactions = transactions;
    }
}
