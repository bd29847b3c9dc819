package compare;

import java.util.function.BiFunction;

public final class HashUtils {

    /** True when both are null or the same object, or when equality says so of the two. */
    public static boolean sameBy(Object a, Object b, BiFunction equality) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return (Boolean) equality.apply(a, b);
    }
}
