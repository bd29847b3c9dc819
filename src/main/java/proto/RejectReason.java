package proto;

/** Why the driver rejects the price of an order. */
public enum RejectReason {
    NO_FUNDS,
    WRONG_PRICE
}
