package app.driver.screen;

import app.cache.CacheHolder;
import ordertracking.OrderTracker;

/** The screen of one tracked order; editable says whether the driver may change it. */
public final class OrderScreenPresenter {
    public final CacheHolder cacheHolder;

    public final OrderTracker order;

    public final boolean editable;

    public OrderScreenPresenter(CacheHolder cacheHolder, OrderTracker order, boolean editable) {
        this.cacheHolder = cacheHolder;
        this.order = order;
        this.editable = editable;
    }
}
