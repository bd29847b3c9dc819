package rxutil;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * On an error, waits delay on timerScheduler and subscribes to single again, with the same
 * handling for its next error. scheduler is the one the caller gave, possibly null.
 */
public final class DelayedResubscribe implements Function {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler timerScheduler;
    public final Single single;
    public final Scheduler scheduler;

    public DelayedResubscribe(long delay, TimeUnit unit, Scheduler timerScheduler, Single single, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.timerScheduler = timerScheduler;
        this.single = single;
        this.scheduler = scheduler;
    }

    @Override
    public final Object apply(Object error) {
        return Single.timer(delay, unit, timerScheduler).flatMap(tick -> single.onErrorResumeNext(this));
    }
}
