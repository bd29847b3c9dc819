/*
 * Defers all work to subscription time: each observer gets its own doFinally chain over source, so
 * callback runs once per subscription, not once in total.
 */
package operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

/** Mirrors source and runs callback once it ends: completed, failed or disposed. */
public final class CompletableCallback extends Completable {
    public final Completable source;
    public final Action callback;

    public CompletableCallback(Completable source, Action callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.doFinally(callback).subscribe(observer);
    }
}
