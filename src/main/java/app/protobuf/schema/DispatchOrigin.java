/*
 * An enum with the single constant CREATED_BY_DISPATCHER.
 */
package app.protobuf.schema;

public enum DispatchOrigin {
    CREATED_BY_DISPATCHER
}
