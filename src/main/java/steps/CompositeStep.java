/*
 * Chains two sync handlers on one event into a single Completable: the second starts only after
 * the first completes, and an error from the first skips the second.
 */
package steps;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import sync.SyncEvent;
import sync.SyncHandler;

/** Runs the first step, then the second, on the same event. */
public final class CompositeStep implements SyncHandler {
    public final int kind;
    public final SyncHandler first;
    public final SyncHandler second;

    public CompositeStep(int kind, SyncHandler first, SyncHandler second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public CompletableSource handle(SyncEvent event) {
        // Both handle calls run here, when the chain is built, and only the subscription to the
        // second source waits for the first to finish.
        return Completable.wrap(first.handle(event)).andThen(second.handle(event));
    }
}
