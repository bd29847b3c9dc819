/*
 * An enum with the single constant ALWAYS, whose ordinal is 0.
 */
package app.protobuf.schema;

public enum ScheduleMode {
    ALWAYS
}
