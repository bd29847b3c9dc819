/*
 * A UiEvent typed by FormAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class FormEvent extends UiEvent {
    public FormEvent(FormAction type, Object payload) {
        super(type, payload);
    }
}
