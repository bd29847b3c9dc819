package billing;

/** The payment configuration that a method's mapper is given with it. */
public final class PaymentConfig {
}
