package filters;

import io.reactivex.rxjava3.functions.Predicate;

/** Passes the mapped session states that exist (kind 0: signup, kind 1: phone change). */
public final class CasePredicate implements Predicate<Object> {
    public final int kind;

    public CasePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
