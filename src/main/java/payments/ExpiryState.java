package payments;

/** Whether a card is still usable by its expiry date. */
public enum ExpiryState {
    VALID,
    EXPIRING_SOON,
    EXPIRED;
}
