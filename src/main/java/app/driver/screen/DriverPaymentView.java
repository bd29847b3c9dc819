package app.driver.screen;

/**
 * The driver payment screen; DriverPaymentActivity is the one implementation.
 */
public interface DriverPaymentView {
}
