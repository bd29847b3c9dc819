/*
 * Puts a composite step behind a flag fixed at construction, so the wrapped handlers are asked for
 * work only when the flag was set.
 */
package steps;

import entries.StepEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import sync.SyncEvent;
import sync.SyncHandler;

/** Runs the wrapped step only when the flag is set; otherwise completes at once. */
public final class ConditionalStep implements SyncHandler {
    public final CompositeStep step;
    public final boolean flag;
    public final long time;
    public final StepEntry entry;

    public ConditionalStep(CompositeStep step, boolean flag, long time, StepEntry entry) {
        this.step = step;
        this.flag = flag;
        this.time = time;
        this.entry = entry;
    }

    @Override
    public CompletableSource handle(SyncEvent event) {
        // With the flag clear, nothing of step runs, not even its handle calls, and the result
        // completes at once.
        return flag ? step.handle(event) : Completable.complete();
    }
}
