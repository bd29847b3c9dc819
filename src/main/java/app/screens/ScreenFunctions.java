package app.screens;

import java.util.function.BiFunction;

import app.ui.events.ItemsEvent;

/**
 * Pairs a picker action with its payload into an ItemsEvent. The kind is the caller's case
 * number.
 */
public final class ScreenFunctions implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object payload) {
        return new ItemsEvent((Enum) action, payload);
    }
}
