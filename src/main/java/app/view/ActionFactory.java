package app.view;

import app.util.Balance;

import java.util.function.BiFunction;

/** Pairs a screen action with its value. */
public final class ActionFactory implements BiFunction<Object, Object, Object> {
    public ActionFactory(int kind) {
    }

    @Override
    public Object apply(Object action, Object value) {
        return new Balance(action, value);
    }
}
