/*
 * Exposes one PublishSubject for the root activity's events; a subscriber receives only events
 * emitted after it subscribes.
 */
package root;

import io.reactivex.rxjava3.subjects.PublishSubject;

import platform.ActivityEventSource;

/** Publishes the root activity's lifecycle events. */
public class RootActivityEvents implements ActivityEventSource {
    private final PublishSubject events = PublishSubject.create();

    public PublishSubject events() {
        return events;
    }
}
