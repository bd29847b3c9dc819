package screens;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;
import java.util.Optional;

/**
 * Kind 22 turns a store's optional state into a Maybe, empty when there is none. Kind 23 gives
 * the orders of a state: the values of a map, any other state as it is.
 */
public final class ScreenFunctions implements Function {
    public final int kind;

    public ScreenFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 22) {
            return value instanceof Optional ? Maybe.fromOptional((Optional) value) : Maybe.just(value);
        }
        return value instanceof Map ? ((Map) value).values() : value;
    }
}
