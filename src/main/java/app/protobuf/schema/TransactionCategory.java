/*
 * An enum with one constant, ORDER_AUTHORIZATION_WALLET, at ordinal 0.
 */
package app.protobuf.schema;

public enum TransactionCategory {
    ORDER_AUTHORIZATION_WALLET
}
