package app.sendmoney.events;

/**
 * SEARCH_TYPE_SELECTED carries a LookupMode, QUERY_CHANGED the text and CONTACT_SELECTED the
 * recipient.
 */
public enum ContactSearchEventType {
    BACK,
    SEARCH_TYPE_CLICKED,
    SEARCH_TYPE_SELECTED,
    QUERY_CLICKED,
    QUERY_CHANGED,
    CONTACTS_CLICKED,
    CONTACT_SELECTED
}
