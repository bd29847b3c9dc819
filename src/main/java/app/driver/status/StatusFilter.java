package app.driver.status;

import io.reactivex.rxjava3.functions.Predicate;

/** Passes updates while the coordinator has not matched one yet. */
public final class StatusFilter implements Predicate {
    public final LocationStatusCoordinator coordinator;
    public final int kind;

    public StatusFilter(LocationStatusCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return coordinator.matched == null;
    }
}
