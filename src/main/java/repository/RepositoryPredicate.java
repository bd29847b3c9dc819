package repository;

import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

/**
 * Kind 0 compares two values for distinctUntilChanged (equal values are the same). The filters of
 * kinds 26 (available jobs) and 27 (online status) can't be read from the callers and let every
 * value through.
 */
public final class RepositoryPredicate implements Predicate<Object>, BiPredicate<Object, Object> {
    public final int kind;

    public RepositoryPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object a, Object b) {
        return Objects.equals(a, b);
    }

    @Override
    public boolean test(Object value) {
        return true;
    }
}
