/*
 * Keeps the latest driver status as an Optional. Every item on the session's statusSubject is
 * published through StatusEmitter 0, and every session event publishes Optional.empty.
 */
package app.orders3;

import api.SessionEvents;

import bus.StatusBusHolder;

import driver.DriverSessionHolder;

import events.DefaultSessionEvents;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import driver.session.DriverSession;

public final class StatusStore {

    public final BehaviorSubject state;

    public StatusStore(StatusBusHolder source, SessionEvents sessionEvents) {
        this.state = BehaviorSubject.create();
        // No distinctUntilChanged is applied here, so repeated equal statuses are published again.
        new CompositeDisposable().addAll(((DriverSession) ((DriverSessionHolder) source.sessionHolder).session).statusSubject.subscribe(new StatusEmitter(this, 0)), ((DefaultSessionEvents) sessionEvents).observe().subscribe(new StatusEmitter(this, 1)));
    }
}
