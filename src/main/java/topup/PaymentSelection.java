/*
 * Value object for payout choices. Two selections are equal when both their primary choice and
 * their item lists are equal, with nulls allowed in either field.
 */
package topup;

import java.util.List;
import java.util.Objects;

/** The payout choices offered: the primary one and the full list. */
public final class PaymentSelection {
    public final Object primary;
    public final List items;

    public PaymentSelection(Object primary, List items) {
        this.primary = primary;
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PaymentSelection && Objects.equals(primary, ((PaymentSelection) o).primary)
                && Objects.equals(items, ((PaymentSelection) o).items);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal selections hash alike; list
        // equality depends on how its elements implement equals.
        return Objects.hash(primary, items);
    }
}
