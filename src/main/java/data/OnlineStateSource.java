package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import model.DriverStatus;

/** The driver's online status as it changes. */
public final class OnlineStateSource {
    public final BehaviorSubject<DriverStatus> status = BehaviorSubject.create();
}
