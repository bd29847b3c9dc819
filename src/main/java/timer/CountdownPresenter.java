package timer;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Shows the time left until a deadline; refresh publishes the milliseconds left, at least 0. */
public final class CountdownPresenter {
    public final BehaviorSubject<Long> remaining = BehaviorSubject.create();
    /** Wall-clock time in milliseconds. */
    public long deadline;

    public void refresh() {
        remaining.onNext(Math.max(0L, deadline - System.currentTimeMillis()));
    }
}
