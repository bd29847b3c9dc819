package api;

import api.payment.Currency;

/** A wallet transaction; generation is the page of the history it was fetched with. */
public final class Transaction {
    public String id;
    public Long generation;
    public long time;
    public Long amount;
    public Long balance;
    public Currency currency;
    public PaymentType paymentType;
    public TransactionType type;
    public String description;
}
