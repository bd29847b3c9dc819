package app.collections;

import java.util.ArrayList;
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
        ArrayList result = new ArrayList(items.size());
        for (Object item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}
