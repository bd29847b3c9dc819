package app.screen;

import java.util.Collection;

import io.reactivex.rxjava3.functions.Function;

/**
 * Counts for the preorders screen: kind 29 gives the size of a collection, any other kind counts
 * one item as 1.
 */
public final class ViewFunctions implements Function<Object, Integer> {
    public final int kind;

    public ViewFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer apply(Object value) {
        if (kind == 29) {
            return ((Collection<?>) value).size();
        }
        return 1;
    }
}
