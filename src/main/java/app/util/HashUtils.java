/*
 * Combines hash codes with the multiplier 31, and a null value hashes to 0.
 */
package app.util;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * For example, combine(2, null) gives 31 * 2 + 0 = 62.
     */
    public static int combine(int hash, Object value) {
        return 31 * hash + Objects.hashCode(value);
    }

    public static int hash(Object first, Object second) {
        return combine(Objects.hashCode(first), second);
    }
}
