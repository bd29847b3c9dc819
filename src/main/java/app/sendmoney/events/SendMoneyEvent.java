/*
 * Send money event: a SendMoneyEventType and its value, handed to the mvi UiEvent.
 */
package app.sendmoney.events;

import app.ui.mvi.UiEvent;

public final class SendMoneyEvent extends UiEvent {
    public SendMoneyEvent(SendMoneyEventType type, Object value) {
        super(type, value);
    }
}
