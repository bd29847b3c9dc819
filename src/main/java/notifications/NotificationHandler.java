/*
 * Watches a stream's notifications and, on each value, resets the presenter's field through a
 * FieldResetAction of kind 1.
 */
package notifications;

import app.contact.form.ContactFormPresenter;
import app.contact.form.FieldResetAction;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Consumer;

/** Clears the DNI field's error when a new document type is chosen. */
public final class NotificationHandler implements Consumer<Notification<Object>> {
    public final ContactFormPresenter presenter;
    public final int kind;

    public NotificationHandler(ContactFormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Notification<Object> notification) {
        // Only value notifications count, so a stream that completes or fails leaves the field's
        // error as it is.
        if (notification.isOnNext()) {
            new FieldResetAction(presenter, 1).run();
        }
    }
}
