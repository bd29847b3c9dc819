package mappers;

import io.reactivex.rxjava3.functions.Function;

/** A screen's event mapper (kind 29); events are handed on as they are. */
public final class EventMapper implements Function<Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object event) {
        return event;
    }
}
