package page;

import ui.UiEvent;

/** A page action and the resolved route of the page it concerns. */
public final class PageEvent extends UiEvent {
    public PageEvent(PageAction type, Object route) {
        super(type, route);
    }
}
