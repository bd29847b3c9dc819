package app.ui.events;

/**
 * Single action constant for setting the subscriptions list.
 */
public enum SubscriptionsAction {
    SET_SUBSCRIPTIONS;

}
