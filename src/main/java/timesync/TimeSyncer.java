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

    /**
     * Narrows the window of the server's time at elapsed 0 by the server's reply to a request sent
     * at its clientTime and received at now (wall clock) and elapsedNow (time since boot): the
     * server answered within the round trip. A window that no longer overlaps is replaced.
     */
    public final synchronized void sync(api.payment.SyncTimeResponse reply, long now, long elapsedNow) {
        long sentAt = reply.clientTime != null ? reply.clientTime : now;
        long newLow = reply.serverTime - elapsedNow;
        long newHigh = newLow + Math.max(0L, now - sentAt);
        if (low > high || newLow > high || newHigh < low) {
            low = newLow;
            high = newHigh;
        } else {
            low = Math.max(low, newLow);
            high = Math.min(high, newHigh);
        }
        log.infoFormat("Time synced: [{}, {}]", low, high);
        readySubject.onNext(true);
    }

    public final synchronized long toLocalTime(long time) {
        if (low > high) throw new RuntimeException("TimeSyncer is not initialized");
        return time + midpoint();
    }
}
