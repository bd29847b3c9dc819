/*
 * A fixed two-value holder compared by value: Pairs are equal when both slots are equal, nulls
 * included, and equal Pairs hash alike.
 */
package util;

import java.util.Objects;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair && Objects.equals(first, ((Pair) o).first) && Objects.equals(second, ((Pair) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
