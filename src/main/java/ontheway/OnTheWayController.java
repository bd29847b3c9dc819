package ontheway;

import app.account.ChildController;

import binding.CacheHolder;

import ordertracking.Order;

/** The app state router's child while the driver is on the way to the active order. */
public final class OnTheWayController implements ChildController {
    public final CacheHolder cacheHolder;
    public final Order order;

    public OnTheWayController(CacheHolder cacheHolder, Order order) {
        this.cacheHolder = cacheHolder;
        this.order = order;
    }
}
