/*
 * Static list helper: last returns the final element and throws on empty lists.
 */
package listutil;

import java.util.List;
import java.util.NoSuchElementException;

public final class Lists {
    private Lists() {
    }

    public static Object last(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
