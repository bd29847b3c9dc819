package payments;

/** Where a card payment stands; the two processing states are still waiting for an answer. */
public enum PaymentStatus {
    CREATED,
    PROCESSING,
    PROCESSING_3DS,
    SUCCEEDED,
    FAILED;
}
