// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util.function;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunction$_CC {
    private BiFunction$_CC() {
    }

    public static BiFunction $default$andThen(BiFunction self, Function after) {
        java.util.Objects.requireNonNull(after);
        return (t, u) -> after.apply(self.apply(t, u));
    }
}
