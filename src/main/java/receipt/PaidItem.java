/*
 * Holds one payment already made as a value: equality and hashing both use method and amount, so
 * equal items always hash alike.
 */
package receipt;

import java.util.Objects;

import api.payment.Money;

/** A payment already made: its method and amount. */
public final class PaidItem {
    public final Object method;
    public final Money amount;

    public PaidItem(Object method, Money amount) {
        this.method = method;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        // A null method or amount equals only another null, through Objects.equals.
        return o instanceof PaidItem && Objects.equals(method, ((PaidItem) o).method) && Objects.equals(amount, ((PaidItem) o).amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, amount);
    }
}
