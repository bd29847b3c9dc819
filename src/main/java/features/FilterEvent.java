/*
 * A UiEvent typed by FilterAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class FilterEvent extends UiEvent {
    public FilterEvent(FilterAction type, Object payload) {
        super(type, payload);
    }
}
