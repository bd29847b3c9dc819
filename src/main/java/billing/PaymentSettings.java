/*
 * Immutable wrapper around one PaymentConfig, fixed at construction.
 */
package billing;

public final class PaymentSettings {
    public final PaymentConfig config;

    public PaymentSettings(PaymentConfig config) {
        this.config = config;
    }
}
