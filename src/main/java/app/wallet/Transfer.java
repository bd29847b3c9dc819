package app.wallet;

/** A transfer a payment was made with. */
public final class Transfer {
}
