package app.repository;

/**
 * Stores the driver's orders; offer events are written into it.
 */
public interface OrderRepository {
}
