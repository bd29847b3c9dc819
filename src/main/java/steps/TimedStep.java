package steps;

import entries.StepEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.concurrent.TimeUnit;

import sync.SyncEvent;
import sync.SyncHandler;

/**
 * Waits the given milliseconds on the flow's scheduler, then marks the entry reached. With the
 * flag set the wait is skipped.
 */
public final class TimedStep implements SyncHandler {
    public final StepEntry entry;
    public final long delay;
    public final boolean flag;
    public final int kind;

    public TimedStep(StepEntry entry, long delay, boolean flag, int kind) {
        this.entry = entry;
        this.delay = delay;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public CompletableSource handle(SyncEvent event) {
        StepSource source = (StepSource) event;
        Completable mark = Completable.fromAction(() -> source.current = entry);
        return flag || delay <= 0 ? mark : Completable.timer(delay, TimeUnit.MILLISECONDS, source.scheduler).andThen(mark);
    }
}
