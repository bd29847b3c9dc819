package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

import app.rx.actions.ActionSpec;

/**
 * Collects the ids, dates and keyed parameters of a list request. A repeated spec replaces the
 * earlier value of its group.
 */
public final class RequestBuilder {
    public Object ids;
    public Object dates;
    private final Map<ActionSpec, Object> values = new LinkedHashMap<>();
    private final Map<ActionSpec, Object> strings = new LinkedHashMap<>();
    private final Map<ActionSpec, Object> flags = new LinkedHashMap<>();

    public final void addValue(ActionSpec spec, Object value) {
        values.put(spec, value);
    }

    public final void addString(ActionSpec spec, Object value) {
        strings.put(spec, value);
    }

    public final void addFlag(ActionSpec spec, Object value) {
        flags.put(spec, value);
    }

    public final Request build() {
        return new Request(ids, dates, new LinkedHashMap<>(values), new LinkedHashMap<>(strings), new LinkedHashMap<>(flags));
    }
}
