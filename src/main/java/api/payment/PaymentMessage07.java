/*
 * Message type 1473 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage07 extends BaseMessage {

    @Override
    public int getId() {
        return 1473;
    }
}
