/*
 * Four trip states: scheduled, active, completed and cancelled.
 */
package booking;

public enum TripStatus {
    SCHEDULED,
    ACTIVE,
    COMPLETED,
    CANCELLED
}
