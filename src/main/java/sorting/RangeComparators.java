package sorting;

import java.util.Comparator;

import app.util.Balance;

/**
 * Orders (offset, count) ranges by offset: kind 15 from the first, for showing; any other kind
 * from the last, for hiding, so that a hidden range does not move the ranges still to go.
 */
public final class RangeComparators implements Comparator<Balance> {
    public final int kind;

    public RangeComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Balance a, Balance b) {
        int order = Integer.compare((Integer) a.first, (Integer) b.first);
        return kind == 15 ? order : -order;
    }
}
