/*
 * A pair with final fields, whose equality is built in layers. equalsFirst applies the exact-class
 * check, BaseValue's rule and first.equals; equals then adds second.equals. hashCode folds first,
 * then second, through HashUtils.combine, starting from 0.
 */
package util.pair;

import hashing.HashUtils;

public class Pair2<T1, T2> extends BaseValue {
    public final T1 first;
    public final T2 second;

    public Pair2(T1 t1, T2 t2) {
        this.first = t1;
        this.second = t2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !equalsFirst(obj)) {
            return false;
        }
        return this.second.equals(((Pair2) obj).second);
    }

    @Override
    public int hashCode() {
        return HashUtils.combine(firstHashCode(), this.second);
    }

    @Override
    public String toString() {
        return "(1=" + this.first + ", 2=" + this.second + ")";
    }

    /**
     * first is compared through first.equals, so a pair holding a null first throws when compared
     * with another pair of the same class.
     */
    public final boolean equalsFirst(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return this.first.equals(((Pair2) obj).first);
    }

    public final int firstHashCode() {
        return HashUtils.combine(0, this.first);
    }
}
