/*
 * Wraps a callable so that it runs at most once. Once the task is disposed, call skips the work.
 * Both running and disposing remove the task from its container, and they do so only once.
 */
package tasks;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

import java.util.concurrent.Callable;

/** A callable run by a delayed executor; once run or disposed it leaves its container. */
public final class CallableTask implements Callable, Disposable {
    public final Object executor;
    public final Callable callable;
    public final DisposableContainer container;
    public final int kind;
    public volatile boolean disposed;

    public CallableTask(Object executor, Callable callable, DisposableContainer container, int kind) {
        this.executor = executor;
        this.callable = callable;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        // A task disposed before its turn returns null without calling the callable.
        if (disposed) {
            return null;
        }
        try {
            return callable.call();
        } finally {
            // This sits in finally so the task leaves its container even when the callable throws.
            dispose();
        }
    }

    @Override
    public void dispose() {
        // The flag guards the delete, so a later dispose, such as one after call has finished,
        // does not delete the task again.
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
