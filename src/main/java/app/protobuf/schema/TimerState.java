/*
 * A plain holder of one long expiresAt value, which is zero until set.
 */
package app.protobuf.schema;

public final class TimerState {
    public long expiresAt;
}
