package app.driver.screen;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Which events OrderPaymentController takes: kind 0 price events while it is not confirming a
 * price itself, kind 1 balance events while the order is being paid.
 */
public final class PaymentFilter implements Predicate<Object> {
    public final OrderPaymentController controller;
    public final int kind;

    public PaymentFilter(OrderPaymentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        if (kind == 0) {
            return !controller.isConfirming;
        }
        return controller.getState() == OrderPaymentController.PaymentState.PAYMENT;
    }
}
