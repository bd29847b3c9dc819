/*
 * A UiEvent typed by PageAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class PageEvent extends UiEvent {
    public PageEvent(PageAction type, Object payload) {
        super(type, payload);
    }
}
