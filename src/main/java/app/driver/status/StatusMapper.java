/*
 * Consumer half of the pairing with StatusFilter, which shares the same LocationStatusCoordinator.
 * Once accept stores an update there, the filter rejects every later update.
 */
package app.driver.status;

import io.reactivex.rxjava3.functions.Consumer;

import ordertracking.OrderTracker;

/** Records the matched update in the coordinator. */
public final class StatusMapper implements Consumer {
    public final LocationStatusCoordinator coordinator;
    public final int kind;

    public StatusMapper(LocationStatusCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any value that is not an OrderTracker. A later
        // call overwrites the earlier match, and kind is never read.
        coordinator.matched = (OrderTracker) obj;
    }
}
