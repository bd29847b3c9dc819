package app.wallet;

/** The ledger a group of transactions belongs to. */
public final class Ledger {
}
