package predicates;

import io.reactivex.rxjava3.functions.Predicate;

/** Passes the mapped session states that exist (kind 29: login), as CasePredicate does for the others. */
public final class MultiPredicate implements Predicate<Object> {
    public final int kind;

    public MultiPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
