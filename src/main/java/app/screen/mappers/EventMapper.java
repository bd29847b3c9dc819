package app.screen.mappers;

import java.util.function.BiFunction;

import app.ui.events.FilterEvent;
import app.ui.events.PreorderAction;

/**
 * Pairs a preorders screen action with its payload into the FilterEvent its list view
 * (OrderListPresenter) takes. The kind is the caller's case number.
 */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        return new FilterEvent((PreorderAction) type, payload);
    }
}
