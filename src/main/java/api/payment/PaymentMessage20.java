package api.payment;

/**
 * One of the three base types the payment registry lists as primary.
 */
public abstract class PaymentMessage20 extends BaseMessage {
}
