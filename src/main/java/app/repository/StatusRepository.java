package app.repository;

/**
 * Stores the statuses of the driver's orders.
 */
public interface StatusRepository {
}
