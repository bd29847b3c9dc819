package app.core;

import app.rx.rate.RateSlot;
import app.rx.throttle.TaskThrottler;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a throttled task ends: its weighted slot stops counting and the queue drains again.
 */
public final class ThrottleCompletion implements Action {
    public final int kind;
    public final TaskThrottler throttler;
    public final RateSlot slot;

    public ThrottleCompletion(int kind, TaskThrottler throttler, RateSlot slot) {
        this.kind = kind;
        this.throttler = throttler;
        this.slot = slot;
    }

    @Override
    public final void run() {
        slot.active = false;
        throttler.drain();
    }
}
