/*
 * Holds the parts of a built list request: ids, dates and three maps keyed by ActionSpec, which
 * compare by kind.
 */
package app.request;

import java.util.Map;

import app.rx.actions.ActionSpec;

public final class Request {
    public final Object ids;
    public final Object dates;
    public final Map<ActionSpec, Object> values;
    public final Map<ActionSpec, Object> strings;
    public final Map<ActionSpec, Object> flags;

    /**
     * Keeps the given maps as they are; RequestBuilder.build hands in fresh copies.
     */
    public Request(Object ids, Object dates, Map<ActionSpec, Object> values, Map<ActionSpec, Object> strings, Map<ActionSpec, Object> flags) {
        this.ids = ids;
        this.dates = dates;
        this.values = values;
        this.strings = strings;
        this.flags = flags;
    }
}
