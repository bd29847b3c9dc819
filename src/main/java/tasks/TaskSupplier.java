package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;


import store.JobsCache;

/**
 * The deferred steps of the driver main screen. Kind 6 gives the jobs in the JobsCache; kinds 7
 * (after the background restrictions request) and 8 (the online toggle) are steps whose work
 * can't be read from the caller, so they complete at once.
 */
public final class TaskSupplier<T> implements Supplier<T> {
    public final Object target;
    public final int kind;

    public TaskSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (kind == 6) {
            return (T) Single.just(((JobsCache) target).jobs());
        }
        return (T) Completable.complete();
    }
}
