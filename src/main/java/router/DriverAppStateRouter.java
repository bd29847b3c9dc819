package router;

import app.account.ChildController;

import binding.CacheHolder;

import logging.ErrorReporter;

import ordertracking.Order;

/**
 * Shows the controller of the driver's app state; the child for ON_THE_WAY and PAYMENT is built
 * for the active order.
 */
public final class DriverAppStateRouter {
    public final CacheHolder cacheHolder;
    public final ErrorReporter errorReporter;
    public Enum state;
    public Order activeOrder;
    public ChildController childController;

    public DriverAppStateRouter(CacheHolder cacheHolder, ErrorReporter errorReporter) {
        this.cacheHolder = cacheHolder;
        this.errorReporter = errorReporter;
    }
}
