package app.util;

import java.util.Comparator;

/** Orders profiles by their text, ignoring case. */
public final class SortComparators implements Comparator<Object> {
    public SortComparators(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a), String.valueOf(b));
    }
}
