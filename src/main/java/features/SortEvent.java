/*
 * A UiEvent typed by SortAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class SortEvent extends UiEvent {
    public SortEvent(SortAction type, Object payload) {
        super(type, payload);
    }
}
