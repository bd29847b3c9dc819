package appstate;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Optional;

import ordertracking.OrderTracker;

import pricing.RideStatusSets;

/** Kind 0 maps the screen's orders (the trackers) to the order in progress, if any, for the handler. */
public final class AppStateMapper implements Function<Object, Object> {
    public final AppStateHandler handler;
    public final int kind;

    public AppStateMapper(AppStateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        for (Object order : (List) value) {
            if (RideStatusSets.IN_PROGRESS.contains(((OrderTracker) order).getStatus())) {
                return Optional.of(order);
            }
        }
        return Optional.empty();
    }
}
