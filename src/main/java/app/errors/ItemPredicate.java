/*
 * Predicate that passes any non-null item.
 */
package app.errors;

import java.util.function.Predicate;

/** Passes non-null list entries. */
public final class ItemPredicate implements Predicate {
    /**
     * Stored but never read by test.
     */
    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return item != null;
    }
}
