/*
 * Sets the flow's current entry when the returned Completable is subscribed, not when handle is
 * called.
 */
package steps;

import entries.StepEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import sync.SyncEvent;
import sync.SyncHandler;

/** Moves the flow to its entry step. */
public final class EntryStep implements SyncHandler {
    public final StepEntry entry;
    public final int kind;

    public EntryStep(StepEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public CompletableSource handle(SyncEvent event) {
        // The event must be a StepSource, or the cast fails on subscription; each new subscription
        // writes the entry again.
        return Completable.fromAction(() -> ((StepSource) event).current = entry);
    }
}
