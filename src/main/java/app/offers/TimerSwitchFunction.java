/*
 * Builds Rx delay sources from the holder's shared remaining field. Indices 0 and 1 wrap an
 * incoming stream in flatMap with a nested instance. For index 1 the elements are Throwables. Each
 * element then yields a single-shot timer that waits the holder's remaining milliseconds on the
 * holder's scheduler. The remaining value is read when each timer is built, not when the wrapper
 * is made. An update stored by TimerStartConsumer therefore changes the next delay.
 */
package app.offers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

import timer.TimerHolder;

/**
 * Indices 0 and 1 pass the observable to flatMap with functions of index 2 and 3. Those build one-shot
 * timers from the holder's remaining time.
 */
public final class TimerSwitchFunction implements Function {
    /**
     * Values 0 to 2 have their own cases, and every other value, including negatives, behaves like
     * 3.
     */
    public final int index;

    public final TimerHolder owner;

    public TimerSwitchFunction(final TimerHolder owner, final int n) {
	this.index = n;
	this.owner = owner;
    }

    @Override
    public final Object apply(final Object o) {
	switch(index) {
	case 0: return delayRepeats(owner, (Observable)o);
	case 1: return delayRetries(owner, (Observable) o);
	case 2: return remainingTimer(owner);
	default: return retryTimer(owner, (Throwable)o);
	}
    }

    static final ObservableSource delayRepeats(final TimerHolder timerHolder, final Observable observable) {
	return observable.flatMap(new TimerSwitchFunction(timerHolder, 2));
    }

    static final ObservableSource delayRetries(final TimerHolder timerHolder, final Observable observable) {
	return observable.flatMap(new TimerSwitchFunction(timerHolder, 3));
    }

    static final ObservableSource remainingTimer(final TimerHolder timerHolder) {
        long remaining = timerHolder.remaining;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = (Scheduler) timerHolder.scheduler;
        // A null scheduler on the holder throws NullPointerException when an element arrives, not
        // when the wrapper is built.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Negative remaining time is clamped so an overdue deadline fires at once; for example,
        // remaining -500 gives a 0 ms timer.
        return new ObservableTimer(Math.max(remaining, 0L), unit, scheduler);
    }

    /**
     * The throwable is not inspected, so a retry waits exactly the same remaining time as a
     * repeat.
     */
    static final ObservableSource retryTimer(final TimerHolder timerHolder, final Throwable t) {
        long remaining = timerHolder.remaining;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = (Scheduler) timerHolder.scheduler;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObservableTimer(Math.max(remaining, 0L), unit, scheduler);
    }
}
