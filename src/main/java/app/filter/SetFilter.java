package app.filter;

import java.util.Set;
import java.util.function.Predicate;

/** Passes the entries that the set does not hold. */
public final class SetFilter implements Predicate {
    public final Set set;
    public final int kind;

    public SetFilter(Set set, int kind) {
        this.set = set;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        return !set.contains(entry);
    }
}
