package filters;

import java.util.function.Predicate;

/** Keeps the items of a collection that are present (not null); kind names the collection. */
public final class ItemPredicate implements Predicate<Object> {
    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return item != null;
    }
}
