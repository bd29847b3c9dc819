package util;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** The last element, or fallback for a null or empty list. */
    public static <T> T elementOrDefault(List<? extends T> list, T fallback) {
        return list == null || list.isEmpty() ? fallback : list.get(list.size() - 1);
    }
}
