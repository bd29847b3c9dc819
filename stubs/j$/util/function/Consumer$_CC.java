// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    public static Consumer $default$andThen(Consumer self, Consumer after) {
        java.util.Objects.requireNonNull(after);
        return t -> {
            self.accept(t);
            after.accept(t);
        };
    }
}
