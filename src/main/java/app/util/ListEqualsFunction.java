/*
 * Compares two lists position by position with the given element function, which must return a
 * Boolean. A null list counts as empty, so null equals an empty list, and lists of different sizes
 * give false.
 */
package app.util;

import java.util.List;
import java.util.function.BiFunction;

public final class ListEqualsFunction implements BiFunction {
public final BiFunction elementEquals;

public ListEqualsFunction(BiFunction elementEquals) {
    this.elementEquals = elementEquals;
}

@Override
public Object apply(Object object, Object object2) {
    final List l1 = (List)object;
    final List l2 = (List)object2;

    final int s1 = l1 == null? 0: l1.size();
    final int s2 = l2 == null? 0: l2.size();

    if (s1 == s2) {
        for (int i = 0; i < s1; i++) {
            if (((Boolean)elementEquals.apply(l1.get(i), l2.get(i)))) {
                continue;
            }
            return false;
        }
        return true;
    } else {
        return false;
    }
}
}
