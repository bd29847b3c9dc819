package app.driver.ontheway;

/**
 * The attached on-the-way screen view; DriverOnTheWayActivity implements it.
 */
public interface OrderState {
}
