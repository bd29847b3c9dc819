package payment;

import app.account.ChildController;

import binding.CacheHolder;

import ordertracking.Order;

/** The app state router's child while the active order is paid. */
public final class PaymentController implements ChildController {
    public final CacheHolder cacheHolder;
    public final Order order;
    public final boolean restored;

    public PaymentController(CacheHolder cacheHolder, Order order, boolean restored) {
        this.cacheHolder = cacheHolder;
        this.order = order;
        this.restored = restored;
    }
}
