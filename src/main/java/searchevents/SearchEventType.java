package searchevents;

/** What happened on the card search screen. */
public enum SearchEventType {
    CLOSE,
    ADD_CARD,
    SELECT_CARD
}
