package app.actions;

import io.reactivex.rxjava3.core.Completable;

/**
 * Handles one driver message from the session; the returned Completable does the work.
 */
public interface NotificationHandler {
    Completable handle(Object message);
}
