/*
 * A one-constant enum; DriverOnlineResult sends it as its ordinal, 0.
 */
package app.protobuf.schema;

public enum CreditStatus {
    NOT_ENOUGH_CREDIT
}
