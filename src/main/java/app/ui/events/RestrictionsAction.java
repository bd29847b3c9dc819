package app.ui.events;

/**
 * Restriction actions: set data, set request mode, disallow skipping.
 */
public enum RestrictionsAction {
    SET_RESTRICTIONS_DATA,
    SET_REQUEST_MODE,
    DISALLOW_TO_SKIP;

}
