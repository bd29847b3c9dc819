/*
 * Tells whether a tracked item is an offer or an order.
 */
package ordertracking;

public enum TrackingType {
    OFFER,
    ORDER
}
