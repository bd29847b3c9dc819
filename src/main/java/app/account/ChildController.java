package app.account;

/**
 * A controller that the app state router creates as its current child (on the way, payment).
 */
public interface ChildController {
}
