package paymentapi;

/** What a balance channel is for. */
public enum ChannelKind {
    TOP_UP,
    PAYOUT,
    TRANSFER;
}
