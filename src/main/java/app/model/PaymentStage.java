/*
 * Stages of a payment; PAY_GATE is the only one declared.
 */
package app.model;

public enum PaymentStage {
    PAY_GATE
}
