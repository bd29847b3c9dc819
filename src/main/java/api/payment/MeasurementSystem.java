/*
 * Two unit systems, metric and imperial, with no wire codes.
 */
package api.payment;

public enum MeasurementSystem {
    METRIC,
    IMPERIAL
}
