/*
 * Keeps the latest order result as an Optional in a BehaviorSubject. Each item from the fare bus
 * publishes it wrapped through OptionalEmitter kind 0. Each session event publishes Optional.empty
 * through kind 1, which clears it.
 */
package app.orders3;

import api.SessionEvents;

import radar.FareBusHolder;

import events.DefaultSessionEvents;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class CombinedStatusStore {

    /**
     * Starts with no value, and a new subscriber receives the last Optional published.
     */
    public final BehaviorSubject state;

    public CombinedStatusStore(FareBusHolder source, SessionEvents sessionEvents) {
        this.state = BehaviorSubject.create();
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.addAll(source.bus.subscribe(new OptionalEmitter(this, 0)),
            ((DefaultSessionEvents) sessionEvents).observe().subscribe(new OptionalEmitter(this, 1)));
    }
}
