package app.driver.status;

import ordertracking.OrderTracker;

/**
 * Waits for the first order update that matches a location status change; StatusFilter passes
 * updates until StatusMapper has recorded one.
 */
public final class LocationStatusCoordinator {
    public OrderTracker matched;
}
