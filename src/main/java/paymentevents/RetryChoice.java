package paymentevents;

/** The driver's answer when a payment fails; the ordinal picks the reject reason. */
public enum RetryChoice {
    NO_FUNDS,
    WRONG_PRICE
}
