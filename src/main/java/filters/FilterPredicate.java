package filters;

import java.util.function.Predicate;

/** Keeps the values that a mapping step produced (not null); kind names the step. */
public final class FilterPredicate implements Predicate<Object> {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
