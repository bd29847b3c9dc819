package app.action;

/**
 * The preorders page's actions, in the order of the preorders screen's handleAction cases (it
 * switches on the ordinal).
 */
public enum OrderAction implements app.ui.flow.SearchRequest {
    EXIT,
    ENABLE_PREORDERS_WHEN_OFFLINE,
    SET_FILTER,
    SHOW_JOB_DETAILS,
    ACCEPT_OFFER,
    REJECT_OFFER,
    OPEN_HISTORY,
    ADD_TO_CALENDAR
}
