/*
 * Tells whether a collection has items, counting null as empty.
 */
package validation;

import java.util.Collection;

public final class Checks {
    private Checks() {
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }
}
