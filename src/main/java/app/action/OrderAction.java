package app.action;

public enum OrderAction {
    EXIT,
    ENABLE_PREORDERS_WHEN_OFFLINE,
    SET_FILTER,
    SHOW_JOB_DETAILS,
    ACCEPT_OFFER,
    REJECT_OFFER
}
