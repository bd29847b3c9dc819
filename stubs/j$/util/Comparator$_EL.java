// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util;

import java.util.Comparator;

public final class Comparator$_EL {
    private Comparator$_EL() {
    }

    public static <T> Comparator<T> reversed(Comparator<T> comparator) {
        return comparator.reversed();
    }

    public static <T> Comparator<T> thenComparing(Comparator<T> comparator, Comparator<? super T> other) {
        return comparator.thenComparing(other);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Comparator<T> thenComparing(Comparator<T> comparator,
            java.util.function.Function<? super T, ? extends Comparable> key) {
        return comparator.thenComparing((java.util.function.Function) key);
    }
}
