/*
 * Enumerates four card statuses: pending, accepted, accepted-pending and declined.
 */
package billing;

public enum CardStatus {
    PENDING,
    ACCEPTED,
    ACCEPTED_PENDING,
    DECLINED
}
