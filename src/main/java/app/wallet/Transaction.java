package app.wallet;

/** A wallet transaction; the kinds extend it. */
public class Transaction {
}
