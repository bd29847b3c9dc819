/*
 * An mvi Action typed by ContactFormActionType, with an attached payload.
 */
package actions;

import mvi.Action;

public final class ContactFormAction extends Action {
    public ContactFormAction(ContactFormActionType type, Object payload) {
        super(type, payload);
    }
}
