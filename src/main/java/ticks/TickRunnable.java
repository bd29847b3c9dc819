package ticks;

import java.util.function.Consumer;

import os.MainHandler;

import timing.DelayedAction;

/**
 * One tick of a countdown: hands the whole seconds left to the timer's second slot, then posts
 * itself again a second later until the deadline.
 */
public final class TickRunnable implements Runnable {
    public final DelayedAction timer;
    public final int kind;

    public TickRunnable(DelayedAction timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        long left = Math.max(0L, timer.deadline - System.currentTimeMillis());
        ((Consumer) timer.second).accept((left + 999L) / 1000L);
        if (left > 0L) {
            ((MainHandler) timer.first).postDelayed(this, Math.min(1000L, left));
        }
    }
}
