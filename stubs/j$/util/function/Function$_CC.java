// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util.function;

import java.util.function.Function;

public final class Function$_CC {
    private Function$_CC() {
    }

    public static Function $default$andThen(Function self, Function after) {
        java.util.Objects.requireNonNull(after);
        return t -> after.apply(self.apply(t));
    }

    public static Function $default$compose(Function self, Function before) {
        java.util.Objects.requireNonNull(before);
        return v -> self.apply(before.apply(v));
    }
}
