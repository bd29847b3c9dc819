/*
 * Account mode values; DEMO is the only constant, at ordinal 0.
 */
package app.protobuf.schema;

public enum AccountMode {
    DEMO
}
