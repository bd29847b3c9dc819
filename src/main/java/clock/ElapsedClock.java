package clock;

import android.os.SystemClock;

import java.util.function.Supplier;

/** Milliseconds since boot, counting deep sleep: the time base of location fixes. */
public final class ElapsedClock implements Supplier<Long> {
    @Override
    public Long get() {
        return SystemClock.elapsedRealtime();
    }
}
