package app.wallet;

/** A transaction that reverses an earlier one. */
public final class ReversalRecord extends Transaction {
}
