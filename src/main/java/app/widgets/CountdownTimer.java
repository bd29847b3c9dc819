package app.widgets;

import android.os.Handler;

import app.timesync.TimeSyncPresenter;
import app.util.Clock;

/**
 * Re-runs the time check once a second while the time is wrong, at most state more times.
 * elapsed counts the milliseconds since the countdown was last reset.
 */
public final class CountdownTimer {
    public static final long INTERVAL_MILLIS = 1000L;

    public final TimeSyncPresenter owner;
    public final Handler handler;
    public final Clock clock;
    public final Runnable tick = this::onTick;
    public boolean running;
    public Object pending;
    public int state;
    public long elapsed;
    public long startedAt;

    public CountdownTimer(TimeSyncPresenter owner, Handler handler, Clock clock, int state) {
        this.owner = owner;
        this.handler = handler;
        this.clock = clock;
        this.state = state;
    }

    public void schedule() {
        startedAt = clock.now() - elapsed;
        running = true;
        handler.postDelayed(tick, INTERVAL_MILLIS);
    }

    public void cancel() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
        }
        pending = null;
    }

    void onTick() {
        running = false;
        elapsed = clock.now() - startedAt;
        if (state > 0) {
            state--;
            owner.checkTimeSync();
        }
    }
}
