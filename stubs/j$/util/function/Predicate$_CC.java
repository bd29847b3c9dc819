// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util.function;

import java.util.function.Predicate;

public final class Predicate$_CC {
    private Predicate$_CC() {
    }

    public static Predicate $default$and(Predicate self, Predicate other) {
        java.util.Objects.requireNonNull(other);
        return t -> self.test(t) && other.test(t);
    }

    public static Predicate $default$negate(Predicate self) {
        return t -> !self.test(t);
    }

    public static Predicate $default$or(Predicate self, Predicate other) {
        java.util.Objects.requireNonNull(other);
        return t -> self.test(t) || other.test(t);
    }
}
