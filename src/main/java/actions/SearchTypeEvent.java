/*
 * A UI event typed by SearchTypeAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class SearchTypeEvent extends UiEvent {
    public SearchTypeEvent(SearchTypeAction type, Object payload) {
        super(type, payload);
    }
}
