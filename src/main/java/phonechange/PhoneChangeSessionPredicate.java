package phonechange;

import io.reactivex.rxjava3.functions.Predicate;

/** Kind 0 passes session states that exist; kind 1 passes them while the watcher still watches. */
public final class PhoneChangeSessionPredicate implements Predicate<Object> {
    public final PhoneChangeSessionWatcher watcher;
    public final int kind;

    public PhoneChangeSessionPredicate(PhoneChangeSessionWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public boolean test(Object state) {
        return kind == 0 ? state != null : !watcher.subscriptions.isDisposed();
    }
}
