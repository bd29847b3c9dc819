/*
 * Four constants whose ordinals, 0 to 3, follow declaration order.
 */
package pricing;

public enum PaymentStatus {
    PAID,
    FREE_RIDE,
    NOT_PAID,
    PARTIALLY_PAID;

    private PaymentStatus() {
    }
}
