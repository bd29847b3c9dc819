package payments;

/** A top-up method the driver can pick on the methods screen. */
public enum PaymentMethod {
    CARD,
    PIX,
    GOPAY,
    FAWRY,
    ZAIN_CASH,
    MTN,
    MPESA,
    APPLE_PAY;
}
