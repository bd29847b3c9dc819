/*
 * Message type 1494 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage12 extends BaseMessage {

    @Override
    public int getId() {
        return 1494;
    }
}
