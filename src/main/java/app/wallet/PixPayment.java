package app.wallet;

/** A top-up paid through Pix. */
public final class PixPayment extends PaymentEvent {
}
