package combiners;

import io.reactivex.rxjava3.functions.Function3;

import util.pair.Triple;

/** Combines the session state with the two store selections of a screen. */
public final class StateCombiner implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public StateCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object state, Object first, Object second) {
        return new Triple<>(state, first, second);
    }
}
