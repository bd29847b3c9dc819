package api.payment;

/**
 * One of the three base types the payment registry lists as primary.
 */
public abstract class PaymentMessage13 extends BaseMessage {
}
