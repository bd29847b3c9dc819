package payments;

/** The step of a card payment that an event comes from. */
public enum PaymentStage {
    CHECKOUT,
    PAY_GATE,
    THREE_DS;
}
