package app.wallet;

/** An event of the payment gate. */
public class GateEvent {
}
