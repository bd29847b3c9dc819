/*
 * A UiEvent typed by DialogAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class DialogEvent extends UiEvent {
    public DialogEvent(DialogAction type, Object payload) {
        super(type, payload);
    }
}
