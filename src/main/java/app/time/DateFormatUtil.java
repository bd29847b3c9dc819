package app.time;

import java.util.ArrayList;
import java.util.function.Function;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** A new list of the items for which the test returns true, in order. */
    public static ArrayList filter(Iterable items, Function test) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (Boolean.TRUE.equals(test.apply(item))) {
                result.add(item);
            }
        }
        return result;
    }
}
