/*
 * Message type 1655 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage23 extends BaseMessage {

    @Override
    public int getId() {
        return 1655;
    }
}
