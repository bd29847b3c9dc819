/*
 * UiEvent typed by CallEventType; the constructor hands type and payload to UiEvent.
 */
package callflow;

import ui.UiEvent;

public final class CallEvent extends UiEvent {
    public CallEvent(CallEventType type, Object payload) {
        super(type, payload);
    }
}
