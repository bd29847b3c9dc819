package payments;

/** An event of a payment flow, tagged with the stage it comes from. */
public final class GateEvent {
    public final PaymentStage stage;
    public final Object payload;

    public GateEvent(PaymentStage stage, Object payload) {
        this.stage = stage;
        this.payload = payload;
    }
}
