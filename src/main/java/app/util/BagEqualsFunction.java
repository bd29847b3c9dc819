/*
 * Compares two lists as multisets: it counts each element of the left field in a HashMap, then
 * subtracts a count for each element of the right field. Order is ignored but repeats matter. The
 * two arguments are used only for the size check.
 */
package app.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class BagEqualsFunction implements BiFunction {
public final List left, right;

public BagEqualsFunction(List left, List right) {
    this.left = left;
    this.right = right;
}

@Override
public Object apply(Object objectA, Object objectB) {
    final List a = (List)objectA;
    final List b = (List)objectB;

    final int al = a.size();
    final int bl = b.size();

    // Arguments of unequal size give false before any counting.
    if (al == bl) {
        final Map<Object, Integer> map = new HashMap<>();
        // For example, left [x, x, y] gives counts {x=2, y=1}; right [y, x, x] then drains the map
        // to empty, and the result is true.
        for (Object left_item : left) {
            map.put(left_item, map.getOrDefault(left_item, 0) + 1);
        }
        for (Object right_item : right) {
            Integer count = map.get(right_item);
            if (count != null) {
                if (count == 1) {
                    map.remove(right_item);
                } else {
                    map.put(right_item, count - 1);
                }
            } else {
                // An element of right with no count left means right has an element that left
                // lacks, or has it more often.
                return false;
            }
        }
        return map.isEmpty();
    } else {
        return false;
    }
}
}
