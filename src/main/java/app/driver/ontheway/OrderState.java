package app.driver.ontheway;

/**
 * The attached on-the-way screen view; DriverOnTheWayActivity implements it. The map controller
 * attaches to it as to its position source's listener.
 */
public interface OrderState extends app.map.overlay.SourceListener {
}
