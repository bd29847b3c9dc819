/*
 * Immutable value holding a batch's summed price, event count, eligibility flag, result entries
 * and ratio. equals and hashCode cover all five fields, so two results built from equal values
 * match as map keys or in assertions.
 */
package batches;

import java.util.List;
import java.util.Objects;

import api.payment.EventCount;
import api.payment.Money;

import app.protobuf.schema.ResultEntry;

/** The summed price of a batch, its counts, whether it is eligible, its entries and the price ratio. */
public final class BatchResult {
    public final Money total;
    public final EventCount eventCount;
    public final boolean eligible;
    public final List<ResultEntry> entries;
    public final double ratio;

    public BatchResult(Money total, EventCount eventCount, boolean eligible, List<ResultEntry> entries, double ratio) {
        this.total = total;
        this.eventCount = eventCount;
        this.eligible = eligible;
        this.entries = entries;
        this.ratio = ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BatchResult)) {
            return false;
        }
        BatchResult other = (BatchResult) o;
        // ratio is compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0, which matches the boxed Double hashed in hashCode.
        return eligible == other.eligible && Double.compare(ratio, other.ratio) == 0
                && Objects.equals(total, other.total) && Objects.equals(eventCount, other.eventCount)
                && Objects.equals(entries, other.entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(total, eventCount, eligible, entries, ratio);
    }
}
