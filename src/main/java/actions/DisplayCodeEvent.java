/*
 * A UI event typed by DisplayCodeAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class DisplayCodeEvent extends UiEvent {
    public DisplayCodeEvent(DisplayCodeAction type, Object payload) {
        super(type, payload);
    }
}
