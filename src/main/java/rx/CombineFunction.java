package rx;

import io.reactivex.rxjava3.functions.BiFunction;

/** Kind 8 passes on the first value each time either source emits; the second only triggers it. */
public final class CombineFunction implements BiFunction {
    public final int kind;

    public CombineFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return first;
    }
}
