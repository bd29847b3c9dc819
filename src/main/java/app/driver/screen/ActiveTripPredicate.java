/*
 * Filters OrderTracker emissions for OrderPaymentController, with kind fixed at construction. Kind
 * 0 ignores the item and passes only while the controller is not confirming; any other kind passes
 * only the very tracker object held in orderFlow, compared by identity rather than equals.
 */
package app.driver.screen;

import io.reactivex.rxjava3.functions.Predicate;

import ordertracking.OrderTracker;

public final class ActiveTripPredicate implements Predicate {
    public final int kind;
    public final OrderPaymentController owner;

    public ActiveTripPredicate(OrderPaymentController driverScreenController, int index) {
        this.kind = index;
        this.owner = driverScreenController;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        OrderTracker orderTracker = (OrderTracker) obj;
        switch (this.kind) {
            case 0:
                return !this.owner.isConfirming;
            default:
                if (orderTracker == this.owner.orderFlow) {
                    return true;
                }
                return false;
        }
    }
}
