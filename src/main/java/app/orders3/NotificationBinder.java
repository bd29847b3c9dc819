/*
 * Subscribes the session's driver-message subject at construction, so a DispatchingCallback on the
 * handler turns each message into a Completable that runs immediately.
 */
package app.orders3;

import app.actions.NotificationHandler;
import app.dispatch.DispatchingCallback;
import app.orders.di.CoreHandler;
import driver.session.DriverSession;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import radar.MapBusHolder;

public final class NotificationBinder {
    public final NotificationHandler handler;

    public NotificationBinder(MapBusHolder eventSource, NotificationHandler handler) {
        CompositeDisposable disposables = new CompositeDisposable();
        this.handler = handler;

        // Reaches the subject by casting the bus to CoreHandler and its session to DriverSession;
        // a different type throws ClassCastException.
        PublishSubject updates = ((DriverSession) ((CoreHandler) eventSource.bus).session).driverMessageSubject;
        disposables.add(new ObservableFlatMapCompletableCompletable<>(updates, new DispatchingCallback(handler, 19), false).subscribe());
    }
}
