/*
 * An immutable pair that compares and hashes by both values, null included, so it can serve as a
 * map key or set element.
 */
package common;

import java.util.Objects;

public final class Tuple<A, B> {
    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tuple && Objects.equals(first, ((Tuple<?, ?>) o).first)
                && Objects.equals(second, ((Tuple<?, ?>) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
