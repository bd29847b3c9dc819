/*
 * Bundles a cache holder and an order tracker, both fixed at construction, with a transition the
 * screen may set later.
 */
package app.ordertracking;

import app.cache.CacheHolder;
import app.core.Transition;
import ordertracking.OrderTracker;

/** The handshaking and arriving steps of an order. */
public final class OrderTrackingScreen {
    public final CacheHolder cacheHolder;

    public final OrderTracker order;

    /**
     * The constructor leaves this null until someone assigns it.
     */
    public Transition transition;

    public OrderTrackingScreen(CacheHolder cacheHolder, OrderTracker order) {
        this.cacheHolder = cacheHolder;
        this.order = order;
    }
}
