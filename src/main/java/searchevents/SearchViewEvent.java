package searchevents;

/** What the card search shows: SHOW_CARDS the driver's stored cards to pick from. */
public enum SearchViewEvent {
    SHOW_CARDS
}
