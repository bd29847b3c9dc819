package app.screens;

import java.util.function.BiFunction;

import app.ui.events.TimeCheckAction;
import app.ui.events.TimeCheckEvent;

/**
 * Pairs what the time sync screen posts (a TimeCheckAction and its payload) into the
 * TimeCheckEvent its view gets. The kind is the caller's case number.
 */
public final class ScreenMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object payload) {
        return new TimeCheckEvent((TimeCheckAction) action, payload);
    }
}
