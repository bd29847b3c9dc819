/*
 * Enum with the single constant SET_PAYOUT_REVIEW_STATUS, whose ordinal is 0.
 */
package events;

public enum PayoutAction {
    SET_PAYOUT_REVIEW_STATUS
}
