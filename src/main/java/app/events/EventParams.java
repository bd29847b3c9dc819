package app.events;

import java.util.Map;
import java.util.function.Consumer;

/** Fills the parameters of a tracked event; kind 2 records whether a switch was turned on. */
public final class EventParams implements Consumer<Map<String, Object>> {
    public final boolean value;
    public final int kind;

    public EventParams(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept(Map<String, Object> params) {
        params.put(kind == 2 ? "enabled" : "value", value);
    }
}
