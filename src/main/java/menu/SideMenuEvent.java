package menu;

import ui.UiEvent;

/** An event of the side menu: a SideMenuItem clicked, or whether the new-hint badge was shown. */
public final class SideMenuEvent extends UiEvent {
    public SideMenuEvent(SideMenuEventType type, Object payload) {
        super(type, payload);
    }
}
