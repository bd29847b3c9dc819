/*
 * A UiEvent typed by ItemAction, with its payload passed to UiEvent unchanged.
 */
package features;

import ui.UiEvent;

public final class ItemEvent extends UiEvent {
    public ItemEvent(ItemAction type, Object payload) {
        super(type, payload);
    }
}
