package navigation;

import ui.UiEvent;

/** A navigation action and its payload: a phone number, or the items of the screen to open. */
public final class NavigationEvent extends UiEvent {
    public NavigationEvent(NavigationAction type, Object payload) {
        super(type, payload);
    }
}
