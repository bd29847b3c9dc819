/*
 * Compares with nulls ahead of everything; otherwise the first item's own compareTo decides.
 */
package sorting;

import java.util.Comparator;

/** Orders items by their natural order; nulls come first. */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (a == null || b == null) {
            // Two nulls are equal, a null a gives -1 and a null b gives 1.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        // Both items must be Comparable to each other, or the cast or compareTo can throw
        // ClassCastException.
        return ((Comparable<Object>) a).compareTo(b);
    }
}
