package app.driver.session;

/**
 * Session actions handed to DriverOrdersRepository.
 */
public interface SessionActions {
}
