package app.screens;

import java.util.function.BiFunction;

import app.ui.input.ButtonClick;
import app.ui.input.TimeSyncButton;

/**
 * Pairs a time sync button with its payload into a ButtonClick. The kind is the caller's case
 * number.
 */
public final class ScreenMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object button, Object payload) {
        return new ButtonClick((TimeSyncButton) button, payload);
    }
}
