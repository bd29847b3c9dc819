package functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * A Function whose declared result type R is only what its users are typed against: apply hands
 * on whatever compute gives, unchecked, so one subclass can serve map, flatMap and switchMap.
 */
public abstract class KindFunction<R> implements Function<Object, R> {
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(Object value) {
        return (R) compute(value);
    }

    protected abstract Object compute(Object value);
}
