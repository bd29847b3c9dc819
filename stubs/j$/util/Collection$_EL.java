// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util;

import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <E> Stream<E> stream(Collection<E> collection) {
        return collection.stream();
    }

    public static <E> boolean removeIf(Collection<E> collection, Predicate<? super E> filter) {
        return collection.removeIf(filter);
    }
}
