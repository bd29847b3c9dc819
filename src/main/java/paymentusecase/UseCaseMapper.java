package paymentusecase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Maps and filters payment call results: kind 0 (map and filter of a payment run), kind 3
 * (flatMap of the cost entries). Their effect can't be read from the callers: values are handed
 * on unchanged (kind 3 as a Maybe of the value) and let through.
 */
public final class UseCaseMapper<R> implements Function<Object, R>, Predicate<Object> {
    public final int kind;

    public UseCaseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        if (kind == 3) {
            return (R) Maybe.just(value);
        }
        return (R) value;
    }

    @Override
    public boolean test(Object value) {
        return true;
    }
}
