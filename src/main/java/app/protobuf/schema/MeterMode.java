/*
 * Two meter modes, with ordinals 0 for DISABLED and 1 for AUTO_FIXED_COST.
 */
package app.protobuf.schema;

public enum MeterMode {
    DISABLED,
    AUTO_FIXED_COST
}
