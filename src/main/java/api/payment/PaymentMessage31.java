/*
 * Message type 1762 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage31 extends BaseMessage {

    @Override
    public int getId() {
        return 1762;
    }
}
