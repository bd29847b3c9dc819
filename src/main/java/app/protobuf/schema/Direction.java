/*
 * An enum with the single constant CREDIT, at ordinal 0.
 */
package app.protobuf.schema;

public enum Direction {
    CREDIT
}
