/*
 * A plain holder of one long timestamp, which is zero until set.
 */
package app.protobuf.schema;

public final class TimerEvent {
    public long timestamp;
}
