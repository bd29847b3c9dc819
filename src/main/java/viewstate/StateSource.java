package viewstate;

import io.reactivex.rxjava3.core.Scheduler;

import sync.SyncEvent;

/** A source of state changes; its handlers run on scheduler. */
public final class StateSource implements SyncEvent {
    public final Scheduler scheduler;

    public StateSource(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
