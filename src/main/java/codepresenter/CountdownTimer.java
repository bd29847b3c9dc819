package codepresenter;

import android.os.CountDownTimer;

import java.util.function.Consumer;

import app.settings.AppSettings;

/**
 * Counts down from duration milliseconds as soon as it is built, handing the milliseconds left to
 * onTick every second and 0 at the end.
 */
public final class CountdownTimer {
    public final AppSettings scheduler;
    public final CountDownTimer timer;

    public CountdownTimer(AppSettings scheduler, Consumer onTick, long duration) {
        this.scheduler = scheduler;
        this.timer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long left) {
                onTick.accept(left);
            }

            @Override
            public void onFinish() {
                onTick.accept(0L);
            }
        }.start();
    }

    /** The form with Kotlin's default-argument mask; no argument is left to a default. */
    public CountdownTimer(AppSettings scheduler, Consumer onTick, long duration, int defaults) {
        this(scheduler, onTick, duration);
    }

    public final void cancel() {
        timer.cancel();
    }
}
