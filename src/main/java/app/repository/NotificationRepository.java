package app.repository;

/**
 * Stores the notifications shown to the driver.
 */
public interface NotificationRepository {
}
