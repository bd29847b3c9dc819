/*
 * A UiEvent typed by SearchAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class SearchEvent extends UiEvent {
    public SearchEvent(SearchAction type, Object payload) {
        super(type, payload);
    }
}
