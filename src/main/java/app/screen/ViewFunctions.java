package app.screen;

import java.util.Collection;

import io.reactivex.rxjava3.functions.Function;

/**
 * The jobs of a preorders screen emission: kind 29 the order list, kind 21 the offer list, each
 * handed on as the collection that DispatchFunction 24 and 25 count.
 */
public final class ViewFunctions implements Function<Object, Collection<?>> {
    public final int kind;

    public ViewFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Collection<?> apply(Object value) {
        return (Collection<?>) value;
    }
}
