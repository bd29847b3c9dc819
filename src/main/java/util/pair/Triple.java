/*
 * Extends Pair2 with a third value. Equality requires exactly the Triple class and Pair2's checks
 * on first and second, then compares third with Objects.equals, so a null third is allowed. The
 * hash folds third onto Pair2's hash.
 */
package util.pair;

import hashing.HashUtils;

import java.util.Objects;

public final class Triple<T1, T2, T3> extends Pair2<T1, T2> {
    public final T3 third;

    public Triple(T1 t1, T2 t2, T3 t3) {
        super(t1, t2);
        this.third = t3;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Triple.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return Objects.equals(this.third, ((Triple) obj).third);
    }

    @Override public final int hashCode() {
        return HashUtils.combine(super.hashCode(), this.third);
    }

    @Override public final String toString() {
        return "(1=" + this.first + ", 2=" + this.second + ", 3=" + this.third + ")";
    }
}
