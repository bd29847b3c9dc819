package app.dates;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** Returns a new list with each item mapped through the function, in order. */
    public static List zipWith(Collection items, Function mapper) {
        List result = new ArrayList(items.size());
        try {
            for (Object item : items) {
                result.add(mapper.apply(item));
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
        return result;
    }
}
