package steps;

import entries.StepEntry;

import io.reactivex.rxjava3.core.Scheduler;

import sync.SyncEvent;

/** Where a profile update flow's steps run, and the entry that the flow has reached. */
public final class StepSource implements SyncEvent {
    public final Scheduler scheduler;
    public StepEntry current;

    public StepSource(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
