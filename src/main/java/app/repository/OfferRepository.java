package app.repository;

/**
 * Stores the offers sent to the driver.
 */
public interface OfferRepository {
}
