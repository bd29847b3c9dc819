package data;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import model.DriverStatus;

/** The driver's online status as it changes. */
public final class OnlineStateSource {
    public final BehaviorSubject<DriverStatus> status = BehaviorSubject.create();

    /** Follows statuses, a stream of DriverStatus values such as the session's. */
    public OnlineStateSource(Observable<?> statuses) {
        statuses.map(DriverStatus.class::cast).subscribe(status);
    }
}
