/*
 * Counts sessions: started clears the last failure and publishes the incremented count on events,
 * which sessionEvents exposes.
 */
package auth;

import holders.CacheHolder;

import io.reactivex.rxjava3.subjects.PublishSubject;

import session.SessionSource;

/** Publishes the number of each new authenticated session; keeps the last failure. */
public class SessionManager extends providers.DefaultEventProvider implements SessionSource {
    public final CacheHolder cacheHolder = new CacheHolder();
    /**
     * A PublishSubject, so a late subscriber misses earlier session numbers.
     */
    public final PublishSubject<Integer> events = PublishSubject.create();
    /**
     * Starts at 0, so the first started call publishes 1.
     */
    public int sessions;
    public Throwable lastError;

    public PublishSubject<Integer> sessionEvents() {
        return events;
    }

    public void started() {
        lastError = null;
        events.onNext(++sessions);
    }
}
