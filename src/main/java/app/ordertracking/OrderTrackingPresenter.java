package app.ordertracking;

import app.cache.CacheHolder;
import app.core.Transition;
import java.util.Optional;
import ordertracking.OrderTracker;

/** Tracks one order; sharedResult is what the screen hands back when it closes. */
public final class OrderTrackingPresenter {
    public final CacheHolder cacheHolder;

    public final OrderTracker order;

    public Transition transition;

    public Optional sharedResult = Optional.empty();

    public OrderTrackingPresenter(CacheHolder cacheHolder, OrderTracker order) {
        this.cacheHolder = cacheHolder;
        this.order = order;
    }
}
