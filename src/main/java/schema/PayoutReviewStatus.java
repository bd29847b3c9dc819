package schema;

/** Where the review of the driver's payout details stands. */
public enum PayoutReviewStatus {
    NOT_REVIEWED,
    IN_REVIEW,
    APPROVED,
    REJECTED
}
