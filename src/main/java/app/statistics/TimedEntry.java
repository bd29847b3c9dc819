/*
 * Holds a Channel key, a SchemaValue and a long timestamp in final fields set once by the
 * constructor.
 */
package app.statistics;

import api.payment.Channel;

import app.protobuf.schema.SchemaValue;

public final class TimedEntry {
    public final Channel key;
    public final SchemaValue value;
    public final long timestamp;

    public TimedEntry(Channel key, SchemaValue value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }
}
