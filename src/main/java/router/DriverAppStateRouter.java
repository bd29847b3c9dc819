package router;

import app.account.ChildController;

import app.cache.CacheHolder;

import common.Holder;

import logging.ErrorReporter;

import ordertracking.Order;

/**
 * Shows the controller of the driver's app state; the child for ON_THE_WAY and PAYMENT is built
 * for the active order, the payment one over paymentHolder (its payment context and component).
 */
public final class DriverAppStateRouter {
    public final CacheHolder cacheHolder;
    public final ErrorReporter errorReporter;
    public final Holder paymentHolder;
    public Enum state;
    public Order activeOrder;
    public ChildController childController;

    public DriverAppStateRouter(CacheHolder cacheHolder, ErrorReporter errorReporter, Holder paymentHolder) {
        this.cacheHolder = cacheHolder;
        this.errorReporter = errorReporter;
        this.paymentHolder = paymentHolder;
    }
}
