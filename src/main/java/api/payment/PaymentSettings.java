package api.payment;

/**
 * The payment settings the top-up payload parsers are given; they use none of its members.
 */
public final class PaymentSettings {
}
