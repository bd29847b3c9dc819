/*
 * Holds the latest ResultFlag as an Optional. Items from the cancel event relay publish it, and
 * session events publish Optional.empty. observeFiltered exposes the stored values after they pass
 * a channel filter.
 */
package app.orders3;

import api.SessionEvents;

import app.account.OptionalMapper;

import radar.CancelEventRelay;

import app.dispatch.DispatchingCallback;

import channels.ChannelFilter;

import events.DefaultSessionEvents;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class FilteredStateStore {

    public final BehaviorSubject state;

    public FilteredStateStore(CancelEventRelay source, SessionEvents sessionEvents) {
        this.state = BehaviorSubject.create();
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.addAll(source.events.subscribe(new StateEmitter(this, 0)),
            ((DefaultSessionEvents) sessionEvents).observe().subscribe(new StateEmitter(this, 1)));
    }

    public final Observable observeFiltered(ChannelFilter filter) {
        // Maps through OptionalMapper 6, where mapOptional drops empty results, then flatMaps with
        // OptionalMapper 7 and keeps only items accepted by DispatchingCallback 4 built on the
        // filter. Because state is a BehaviorSubject, a new subscriber starts from the current
        // value.
        return new ObservableFilter(new ObservableMapOptional(state, new OptionalMapper(6)).flatMap(new OptionalMapper(7)), new DispatchingCallback(filter, 4));
    }
}
