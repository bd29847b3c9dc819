/*
 * Mirrors the driver session's status stream into a BehaviorSubject through ActionConsumer 16,
 * skipping consecutive repeats.
 */
package app.orders3;

import radar.ZoneBusHolder;

import driver.DriverSessionHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import driver.session.DriverSession;

import app.driver.rx.ActionConsumer;

public final class ReactiveStateHolder {

    public final BehaviorSubject state;
    public final ZoneBusHolder source;

    public ReactiveStateHolder(ZoneBusHolder source) {
        this.state = BehaviorSubject.create();
        this.source = source;
        // distinctUntilChanged compares with equals, so a status equal to the previous one is not
        // forwarded again.
        new CompositeDisposable().add(((DriverSession) ((DriverSessionHolder) source.bus).session).statusSubject.distinctUntilChanged().subscribe(new ActionConsumer(state, 16)));
    }
}
