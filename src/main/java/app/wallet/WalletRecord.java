package app.wallet;

/** A wallet reported by the payment gate. */
public final class WalletRecord extends GateEvent {
}
