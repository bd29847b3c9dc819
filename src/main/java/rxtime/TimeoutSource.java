/*
 * As an error handler (for onErrorResumeNext, say), turns any error into a fresh run of source
 * that fails with a timeout error unless it completes within timeout units of unit, as measured on
 * scheduler.
 */
package rxtime;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

/** After an error, runs source again, failing if it does not complete within the timeout. */
public final class TimeoutSource implements Function<Throwable, CompletableSource> {
    public final long timeout;
    public final Completable source;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimeoutSource(long timeout, Completable source, Scheduler scheduler, TimeUnit unit) {
        this.timeout = timeout;
        this.source = source;
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public CompletableSource apply(Throwable error) {
        // The error is ignored, and each call builds a new timed Completable without changing
        // source, so every later error gets a full timeout again.
        return source.timeout(timeout, unit, scheduler);
    }
}
