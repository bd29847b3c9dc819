package app.combine;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Two item streams to be combined on the given scheduler.
 */
public final class CombinedSource {
    public final Scheduler scheduler;
    public final Observable first;
    public final Observable second;

    public CombinedSource(Scheduler scheduler, Observable first, Observable second) {
        this.scheduler = scheduler;
        this.first = first;
        this.second = second;
    }
}
