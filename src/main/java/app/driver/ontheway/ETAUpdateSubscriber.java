/*
 * Turns each Long that BaseSubscriber delivers into an Optional holding the controller's formatted
 * time, and emits it on the given BehaviorSubject. AppSettings and Clock go to the base class.
 */
package app.driver.ontheway;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import app.settings.AppSettings;

import app.util.Clock;

import app.rx.BaseSubscriber;

public final class ETAUpdateSubscriber extends BaseSubscriber {
    public final DriverOnTheWayController presenter;
    public final Subject subject;

    public ETAUpdateSubscriber(DriverOnTheWayController driverOnTheWayController, AppSettings appSettings, Clock clock, BehaviorSubject behaviorSubject) {
        super(appSettings, clock);
        this.presenter = driverOnTheWayController;
        this.subject = behaviorSubject;
    }

    @Override // app.rx.BaseSubscriber
    public final void onValue(Long l) {
        // A null value maps to Optional.empty(), so the subject never receives null, which RxJava
        // subjects reject.
        Optional optional = l != null ? Optional.of(this.presenter.formatters.getTimeFormatter().format(l.longValue())) : Optional.empty();
        this.subject.onNext(optional);
    }
}
