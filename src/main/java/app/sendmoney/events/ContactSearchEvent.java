/*
 * Contact search event: a ContactSearchEventType and its value, handed to the mvi UiEvent.
 */
package app.sendmoney.events;

import app.ui.mvi.UiEvent;

public final class ContactSearchEvent extends UiEvent {
    public ContactSearchEvent(ContactSearchEventType type, Object value) {
        super(type, value);
    }
}
