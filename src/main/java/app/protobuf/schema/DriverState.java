/*
 * Four driver states; DriverStatusUpdate writes one as its ordinal, BUSY as 2.
 */
package app.protobuf.schema;

public enum DriverState {
    OFFLINE,
    ONLINE,
    BUSY,
    BUSY_AVAILABLE_FOR_JOB
}
