package app.presenter;

import app.ui.events.ItemsEvent;
import java.util.function.BiFunction;

/** Pairs a screen action with its payload into an event; kind is the caller's case number. */
public final class PresenterFunctions implements BiFunction<Object, Object, Object> {
    public final int kind;

    public PresenterFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object payload) {
        return new ItemsEvent((Enum) action, payload);
    }
}
