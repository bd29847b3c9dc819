/*
 * Carries the payment stage it reports, of which PAY_GATE is the only one.
 */
package app.model;

public final class GateEvent {
    public PaymentStage stage;
}
