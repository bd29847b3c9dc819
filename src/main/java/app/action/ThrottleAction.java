package app.action;

import app.rx.throttle.TaskThrottler;

/**
 * The delayed retry of a throttler: clears its scheduled flag and drains the queue again.
 */
public final class ThrottleAction implements Runnable {
    public final TaskThrottler throttler;
    public final int kind;

    public ThrottleAction(TaskThrottler throttler, int kind) {
        this.throttler = throttler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TaskThrottler throttler = this.throttler;
        synchronized (throttler.lock) {
            throttler.scheduled = false;
        }
        throttler.drain();
    }
}
