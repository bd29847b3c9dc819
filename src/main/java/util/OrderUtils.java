/*
 * Order helpers: turning a driver's cancellation reason into an order status, and disposing a
 * subscription that may be absent.
 */
package util;

import app.protobuf.schema.OrderStatus;

import io.reactivex.rxjava3.disposables.Disposable;

import orders.CancellationReason;

public final class OrderUtils {
    private OrderUtils() {
    }

    /** The status an order is cancelled with for reason; null for no reason. */
    public static OrderStatus statusFor(CancellationReason reason) {
        if (reason == null) {
            return null;
        }
        // Only the two passenger reasons get their own status; every other constant falls to
        // CANCELLED_BY_DRIVER.
        switch (reason) {
            case NO_PASSENGER:
                return OrderStatus.CANCELLED_NO_PASSENGER;
            case PASSENGER_DECIDED_NOT_TO_GO:
                return OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
            default:
                return OrderStatus.CANCELLED_BY_DRIVER;
        }
    }

    /**
     * Accepts null and, unlike HashUtils.dispose, calls dispose even when it is already disposed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
