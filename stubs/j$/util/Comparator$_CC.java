// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToLongFunction;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T, U extends Comparable<? super U>> Comparator<T> comparing(Function<? super T, ? extends U> keyExtractor) {
        return Comparator.comparing(keyExtractor);
    }

    public static <T> Comparator<T> comparingLong(ToLongFunction<? super T> keyExtractor) {
        return Comparator.comparingLong(keyExtractor);
    }
}
