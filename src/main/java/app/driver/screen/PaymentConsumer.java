package app.driver.screen;

import io.reactivex.rxjava3.functions.Consumer;

import paymentui.PaymentProperty;

import screens.ScreenEvent;

/**
 * What OrderPaymentController does with each value of its streams, by kind: 0 a failed price
 * rejection, 1 the loaded cost entries, 2 a screen event, 3 a payment status event, 4 a price
 * event, 5 a balance event, 6 the result of a payment run.
 */
public final class PaymentConsumer implements Consumer<Object> {
    public final OrderPaymentController controller;
    public final int kind;

    public PaymentConsumer(OrderPaymentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                controller.isConfirming = false;
                controller.setProgressVisible(false);
                controller.logger.error("Price rejection failed", (Throwable) value);
                return;
            case 1:
                controller.setProperty(PaymentProperty.SHOW_COST_ENTRIES, value);
                return;
            case 2:
                controller.handleEvent((ScreenEvent) value);
                return;
            case 3:
                controller.updatePaymentStatus();
                controller.advanceState();
                return;
            case 4:
                // The flow's order has the new costs now.
                controller.orderState = controller.orderFlow.order().costs;
                controller.refreshAll();
                return;
            default:
                controller.fetchPaymentStatus();
        }
    }
}
