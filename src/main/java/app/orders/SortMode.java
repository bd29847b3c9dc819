/*
 * Names three order sort keys: created, pickup and closed time.
 */
package app.orders;

public enum SortMode {
    BY_CREATED_TIME,
    BY_PICKUP_TIME,
    BY_CLOSED_TIME
}
