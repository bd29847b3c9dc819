package app.driver.screen;

import io.reactivex.rxjava3.functions.Action;

/**
 * What OrderPaymentController does when a request ends, by kind: 0 a price rejection, 1 a price
 * confirmation, 2 a payment, 3 a payment status fetch.
 */
public final class PaymentAction implements Action {
    public final OrderPaymentController controller;
    public final int kind;

    public PaymentAction(OrderPaymentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                controller.isConfirming = false;
                controller.setProgressVisible(false);
                return;
            case 3:
                controller.refreshAll();
                return;
            default:
                controller.setProgressVisible(false);
        }
    }
}
