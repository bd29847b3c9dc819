/*
 * Wraps each show call in an immutable Message and pushes it onto the shown subject, which the
 * view observes.
 */
package app.widgets;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

/** Short messages shown over a screen; the view shows each one for its duration. */
public final class MessageBar {
    /**
     * A PublishSubject keeps nothing, so a message shown before the view subscribes never reaches
     * it.
     */
    public final PublishSubject<Message> shown = PublishSubject.create();

    public void show(Supplier text, boolean dismissible, long durationMillis) {
        shown.onNext(new Message(text, dismissible, durationMillis));
    }

    public static final class Message {
        /**
         * Held as a Supplier, so the text is produced only when the view calls get.
         */
        public final Supplier text;
        public final boolean dismissible;
        public final long durationMillis;

        public Message(Supplier text, boolean dismissible, long durationMillis) {
            this.text = text;
            this.dismissible = dismissible;
            this.durationMillis = durationMillis;
        }
    }
}
