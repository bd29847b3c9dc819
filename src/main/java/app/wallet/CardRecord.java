package app.wallet;

/** A transaction made with a card. */
public final class CardRecord extends Transaction {
}
