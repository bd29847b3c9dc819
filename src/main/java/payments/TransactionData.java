/*
 * Immutable holder for one balance transaction's display values; the constructor stores each
 * argument as given, without checks or copies, so nulls pass through.
 */
package payments;

import api.PaymentType;
import api.TransactionType;
import api.payment.Money;

/** A balance transaction as its details screen shows it. */
public final class TransactionData {
    public final String id;
    public final Money amount;
    public final Money balance;
    /**
     * kind picks how the row is shown (top-up, fine or payment), apart from the server's type and
     * paymentType.
     */
    public final TransactionKind kind;
    public final TransactionType type;
    public final PaymentType paymentType;
    public final long time;
    public final String description;

    public TransactionData(String id, Money amount, Money balance, TransactionKind kind, TransactionType type,
                           PaymentType paymentType, long time, String description) {
        this.id = id;
        this.amount = amount;
        this.balance = balance;
        this.kind = kind;
        this.type = type;
        this.paymentType = paymentType;
        this.time = time;
        this.description = description;
    }
}
