/*
 * A UiEvent typed by TabAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class TabEvent extends UiEvent {
    public TabEvent(TabAction type, Object payload) {
        super(type, payload);
    }
}
