/*
 * A UI event typed by EmailAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class EmailEvent extends UiEvent {
    public EmailEvent(EmailAction type, Object payload) {
        super(type, payload);
    }
}
