package deferred;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;

/** A step of a deferred chain (kind 15: the online switch of target); runs callback when reached. */
public final class DeferredTask implements Supplier<CompletableSource> {
    public final int kind;
    public final Object target;
    public final Action callback;

    public DeferredTask(int kind, Object target, Action callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public CompletableSource get() {
        return Completable.fromAction(callback);
    }
}
