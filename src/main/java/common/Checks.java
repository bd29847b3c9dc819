/*
 * Returns the list, or an immutable empty list when it is null.
 */
package common;

import java.util.Collections;
import java.util.List;

public final class Checks {

    public static List orEmpty(List list) {
        return list != null ? list : Collections.emptyList();
    }
}
