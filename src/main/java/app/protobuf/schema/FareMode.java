/*
 * A fare mode enum whose only constant is DISABLED.
 */
package app.protobuf.schema;

public enum FareMode {
    DISABLED
}
