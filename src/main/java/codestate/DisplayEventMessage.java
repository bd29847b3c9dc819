/*
 * Like CodeEventMessage, but typed by DisplayEventType, which has no SHOW_CODE.
 */
package codestate;

import uicore.UiEvent;

public final class DisplayEventMessage extends UiEvent {
    public DisplayEventMessage(DisplayEventType type, Object payload) {
        super(type, payload);
    }
}
