/*
 * Derives two BehaviorSubjects from one driver session's state stream. state holds the output of
 * DriverStateMapper and detailState the output of DispatchingCallback 20, and SubjectForwarder
 * passes each on as an Optional. Session events go to an ActionConsumer that receives this store.
 */
package app.orders3;

import api.SessionEvents;

import radar.DriverBusHolder;

import app.dispatch.DispatchingCallback;

import driver.DriverSessionHolder;

import events.DefaultSessionEvents;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import driver.session.DriverSession;
import session.DriverStateMapper;

import app.driver.rx.ActionConsumer;

public final class ExtendedStateStore {

    public final DriverBusHolder source;
    public final BehaviorSubject state;
    public final BehaviorSubject detailState;

    public ExtendedStateStore(DriverBusHolder source, SessionEvents sessionEvents) {
        this.state = BehaviorSubject.create();
        this.detailState = BehaviorSubject.create();
        this.source = source;
        CompositeDisposable disposables = new CompositeDisposable();
        // source.bus must be a DriverSessionHolder whose session is a DriverSession, otherwise
        // construction fails with ClassCastException.
        DriverSession session = (DriverSession) ((DriverSessionHolder) source.bus).session;
        DriverSessionHolder sessionHolder = (DriverSessionHolder) source.bus;
        // Both maps read the same session's stateSubject, so each state change updates state and
        // detailState. SubjectForwarder kinds 0 and 1 cast to Optional, so both mappers must emit
        // Optional values.
        disposables.addAll(new ObservableMap(session.stateSubject, new DriverStateMapper(session, 0)).subscribe(new SubjectForwarder(state, 0)), new ObservableMap(((DriverSession) sessionHolder.session).stateSubject, new DispatchingCallback(sessionHolder, 20)).subscribe(new SubjectForwarder(detailState, 1)), ((DefaultSessionEvents) sessionEvents).observe().subscribe(new ActionConsumer(this, 15)));
    }
}
