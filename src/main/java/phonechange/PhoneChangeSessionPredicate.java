package phonechange;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters the session states that the watcher waits for: kind 0 the raw states, kind 1 the mapped
 * ones. Only a live watcher takes states; what else was checked can't be read from the caller.
 */
public final class PhoneChangeSessionPredicate implements Predicate<Object> {
    public final PhoneChangeSessionWatcher watcher;
    public final int kind;

    public PhoneChangeSessionPredicate(PhoneChangeSessionWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public boolean test(Object state) {
        return !watcher.subscriptions.isDisposed();
    }
}
