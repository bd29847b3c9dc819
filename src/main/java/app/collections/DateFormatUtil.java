package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /**
     * A new list of the mapped items, in iteration order.
     */
    public static List mapList(Collection items, Function mapper) {
        return helpers.DateFormatUtil.mapAll(items, mapper);
    }
}
