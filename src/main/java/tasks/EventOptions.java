package tasks;

import android.os.Bundle;

import java.util.function.Consumer;

import analytics.DispatchMode;

/** Fills an analytics event's parameters with its dispatch mode (kind 3: the SOS call). */
public final class EventOptions implements Consumer<Bundle> {
    public final DispatchMode mode;
    public final int kind;

    public EventOptions(DispatchMode mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void accept(Bundle params) {
        params.putString("dispatchMode", mode.name());
    }
}
