package mappers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/** Emits each element of a collection in turn, e.g. the order trackers of an order state. */
public final class EventMappers implements Function {
    public final int kind;

    public EventMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Observable.fromIterable((Iterable) value);
    }
}
