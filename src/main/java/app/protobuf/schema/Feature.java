/*
 * A feature enum with the single constant DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP.
 */
package app.protobuf.schema;

public enum Feature {
    DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP
}
