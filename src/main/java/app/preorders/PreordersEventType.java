package app.preorders;

/**
 * Eight constants with ordinals 0 to 7; PreordersViewModel switches on the ordinal, so the order
 * matters.
 */
public enum PreordersEventType {
    BACK,
    SET_PREORDERS_WHEN_OFFLINE,
    SET_FILTER,
    CONFIRM_ITEM,
    RESPOND_OFFER,
    DISMISS_OFFER,
    OPEN_HISTORY,
    ADD_TO_CALENDAR
}
