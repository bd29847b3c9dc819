/*
 * Combine functions for RxJava that pack two values into a Pair2 or three into a Triple.
 */
package combiners;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;

import util.pair.Pair2;
import util.pair.Triple;

/** Pairs two latest values (kind 9) or makes a triple of three (kind 29). */
public final class Combiner implements BiFunction<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;

    public Combiner(int kind) {
        this.kind = kind;
    }

    /**
     * Which apply runs depends only on the argument count, whatever kind holds.
     */
    @Override
    public Object apply(Object first, Object second) {
        return new Pair2<>(first, second);
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        return new Triple<>(first, second, third);
    }
}
