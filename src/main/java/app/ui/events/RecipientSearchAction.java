package app.ui.events;

/**
 * Recipient search actions, usable wherever an InviteAction is expected.
 */
public enum RecipientSearchAction implements InviteAction {
    SHOW_PROGRESS,
    SET_SEARCH_TYPE,
    REQUEST_SEARCH_TYPE,
    REQUEST_PHONE_FROM_CONTACTS,
    REQUEST_INPUT_FOCUS,
    SHOW_RECIPIENTS,
    SHOW_EMPTY_LIST_PLACEHOLDER;

}
