package pricing;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.protobuf.schema.OrderStatus;

public final class StatusSets {
    /** The statuses in which the driver may report an issue with the payment. */
    public static final Set<OrderStatus> reportIssueStatuses = Collections.unmodifiableSet(EnumSet.of(OrderStatus.REVIEW_SUMMARY));

    private StatusSets() {
    }
}
