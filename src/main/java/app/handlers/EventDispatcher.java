package app.handlers;

import io.reactivex.rxjava3.core.Completable;

/** Handles one event; the returned Completable finishes when the handling does. */
public interface EventDispatcher {
    Completable dispatch(Object event);
}
