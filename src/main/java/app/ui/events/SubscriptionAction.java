package app.ui.events;

/**
 * Single action constant for showing subscription info.
 */
public enum SubscriptionAction {
    SHOW_SUBSCRIPTION_INFO;

}
