package searchevents;

import ui.UiEvent;

/** An event of the card search screen; SELECT_CARD carries the card id. */
public final class SearchEvent extends UiEvent {
    public SearchEvent(SearchEventType type, Object payload) {
        super(type, payload);
    }
}
