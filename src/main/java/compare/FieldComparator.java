/*
 * Sorts transactions by their generation, with a null generation before every set one.
 */
package compare;

import app.protobuf.schema.Transaction;

import java.util.Comparator;

/** kind 14: transactions by generation, an unknown generation first. */
public final class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Long first = ((Transaction) a).generation;
        Long second = ((Transaction) b).generation;
        if (first == null || second == null) {
            // Reached only when a side is null: both null gives 0, null against 5 gives -1, and 5
            // against null gives 1.
            return first == second ? 0 : first == null ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
