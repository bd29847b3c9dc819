package app.screens;

/**
 * The screen that shows the details of a driver subscription.
 */
public interface SubscriptionScreen {
}
