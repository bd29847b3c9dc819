package app.driver.screen;

/** The view of the order payment screen; DriverPaymentActivity is the one implementation. */
public interface PaymentView {
}
