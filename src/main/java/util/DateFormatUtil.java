package util;

import java.util.ArrayList;
import java.util.List;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** A new list with the items of first, then those of second. */
    public static ArrayList<Object> mergeLists(List<?> first, List<?> second) {
        ArrayList<Object> list = new ArrayList<>(first.size() + second.size());
        list.addAll(first);
        list.addAll(second);
        return list;
    }
}
