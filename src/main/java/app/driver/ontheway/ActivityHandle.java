package app.driver.ontheway;

/**
 * The activity hosting the on-the-way screen, as handed out by the activity provider.
 */
public interface ActivityHandle {
}
