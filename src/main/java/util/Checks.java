/*
 * Static helpers for null and emptiness checks, most of which hand off to checks.Checks; toList is
 * the only one worked out here.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return checks.Checks.check(value);
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return checks.Checks.isNotEmpty(items);
    }

    /**
     * The same test as isNotEmpty, under a second name.
     */
    public static boolean hasItems(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return checks.Checks.orEmpty(list);
    }

    /** False when items is null. */
    public static boolean contains(Object item, Collection<?> items) {
        return checks.Checks.contains(item, items);
    }

    /**
     * A List argument is returned itself, so changes to the result reach the caller's list; any
     * other Iterable is copied in iteration order, and a null one throws at the loop.
     */
    public static List toList(Iterable<?> items) {
        if (items instanceof List) {
            return (List) items;
        }
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
