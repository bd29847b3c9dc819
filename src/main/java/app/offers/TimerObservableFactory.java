package app.offers;

import app.protobuf.schema.TimerState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

import cache.CacheHolder;

/**
 * Index 0 passes the observable to flatMap with an index-1 factory for the same holder and state. Other
 * indices build the minute timer directly.
 */
public final class TimerObservableFactory implements Function {
    public final int index;

    public final TimerState state;

    public final CacheHolder target;

    public TimerObservableFactory(final CacheHolder target, final TimerState state, final int n) {
	this.index = n;
	this.target = target;
	this.state = state;
    }

    @Override
    public final Object apply(final Object o) {
        switch (index) {
            case 0:
                return repeatOnTimer(target, state, (Observable) o);
            default:
                return timerToNextMinute(target, state);
        }
    }

    static final ObservableSource repeatOnTimer(final CacheHolder cacheHolder, final TimerState timerState, final Observable observable) {
        return observable.flatMap(new TimerObservableFactory(cacheHolder, timerState, 1));
    }

    static final ObservableSource timerToNextMinute(final CacheHolder cacheHolder, final TimerState timerState) {
        // When expiresAt is 0, no timer is scheduled and the empty source completes without
        // emitting. For example, millisSinceExpiry 15000 gives a delay of 45000 ms.
        if (timerState.expiresAt != 0L) {
            // delay up to the next full minute
            long delay = 60000L - cacheHolder.millisSinceExpiry(timerState) % 60000L;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = (Scheduler) cacheHolder.scheduler;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Java's % keeps the sign, so -15000 yields a delay of 75000. An exact multiple of
            // 60000 yields 60000, never 0.
            return new ObservableTimer(Math.max(delay, 0L), unit, scheduler);
        }
        return ObservableEmpty.INSTANCE;
    }
}
