package timer;

import app.util.Clock;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * State of an offer timer: subject reports true when it starts, remaining is the time left in
 * milliseconds, read by the timers scheduled on scheduler.
 */
public final class TimerHolder {
    public final PublishSubject<Boolean> subject = PublishSubject.create();
    public final Clock clock;
    public final Scheduler scheduler;
    public long remaining;

    public TimerHolder(Clock clock, Scheduler scheduler) {
        this.clock = clock;
        this.scheduler = scheduler;
    }
}
