package app.wallet;

/** A top-up payment; each payment method extends it. */
public class PaymentEvent {
}
