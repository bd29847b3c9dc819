/*
 * Keeps three values and a kind together, compared and hashed by all four.
 */
package common;

import java.util.Objects;

/** Three values kept together; kind tells what they are (19: pickup, dropoff and stops). */
public class Holder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Holder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        // Order counts, so swapping first and second breaks equality; equal holders hash alike
        // because hashCode uses the same four parts.
        return o instanceof Holder h && kind == h.kind && Objects.equals(first, h.first)
                && Objects.equals(second, h.second) && Objects.equals(third, h.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third, kind);
    }
}
