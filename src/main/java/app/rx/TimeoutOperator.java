package app.rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.TimeUnit;

/**
 * The source with a timeout: when no result arrives within timeout, it switches to other, or
 * fails with TimeoutException when other is null.
 */
public final class TimeoutOperator<T> extends Single<T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Single<T> source;
    public final SingleSource<? extends T> other;

    public TimeoutOperator(long timeout, TimeUnit unit, Scheduler scheduler, Single<T> source, SingleSource<? extends T> other) {
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> timed = other == null
                ? source.timeout(timeout, unit, scheduler)
                : source.timeout(timeout, unit, scheduler, other);
        timed.subscribe(observer);
    }
}
