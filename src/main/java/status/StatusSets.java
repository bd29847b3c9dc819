package status;

import java.util.Set;

import app.protobuf.schema.OrderStatus;
import pricing.RideStatusSets;

/** Order statuses as the driver main screen groups them. */
public final class StatusSets {
    /** Orders not started yet; the driver stays online with them. */
    public static final Set<OrderStatus> PRIORITY = RideStatusSets.PENDING;
    public static final Set<OrderStatus> ACTIVE = RideStatusSets.ACTIVE;

    private StatusSets() {
    }
}
