package app.screen.mappers;

import java.util.function.BiFunction;

import app.preorders.PreordersEvent;
import app.preorders.PreordersEventType;

/**
 * Pairs a preorders event type with its payload into a PreordersEvent. The kind is the caller's
 * case number.
 */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        return new PreordersEvent((PreordersEventType) type, payload);
    }
}
