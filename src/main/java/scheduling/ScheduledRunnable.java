/*
 * Wraps a task so it runs at most once and then removes itself from container, whether it ran,
 * threw or was disposed first. run and dispose share the volatile disposed flag, and
 * container.delete is the one cleanup step.
 */
package scheduling;

import futures.FutureCompleter;

import io.reactivex.rxjava3.disposables.Disposable;

/** A runnable run by a delayed executor; once run or disposed it leaves its container. */
public final class ScheduledRunnable implements Runnable, Disposable {
    public final DelayedExecutor executor;
    public final Runnable runnable;
    public final FutureCompleter container;
    public final int kind;
    public volatile boolean disposed;

    public ScheduledRunnable(DelayedExecutor executor, Runnable runnable, FutureCompleter container, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A task disposed before its turn is skipped entirely.
        if (disposed) {
            return;
        }
        try {
            runnable.run();
        } finally {
            // In finally, so container drops this even when runnable throws; the exception still
            // propagates to the executor.
            dispose();
        }
    }

    @Override
    public void dispose() {
        // Later calls see disposed already set and do nothing, so run's finally after an earlier
        // dispose does not delete a second time.
        if (!disposed) {
            disposed = true;
            container.delete(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
