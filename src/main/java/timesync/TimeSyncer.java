package timesync;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import app.logging.Logger;

public final class TimeSyncer {
    public final Logger log = Logger.forClass(TimeSyncer.class);

    public final Subject<Boolean> readySubject;

    public long low;
    public long high;

    public TimeSyncer() {
        readySubject = BehaviorSubject.createDefault(false).toSerialized();
        low = 1;
        // low above high means not initialized; toLocalTime throws until a valid range is set.
        high = -1;
    }

    public final synchronized long midpoint() {
        // Truncating division, e.g. low 3 and high 6 give 4.
        return ((high + low) / 2);
    }

    public final synchronized long toLocalTime(long time) {
        if (low > high) throw new RuntimeException("TimeSyncer is not initialized");
        return time + midpoint();
    }
}
