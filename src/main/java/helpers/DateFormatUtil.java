package helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** Maps each item in order; a null list maps to an empty one. */
    public static ArrayList mapAll(Collection items, Function mapper) {
        ArrayList result = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }
}
