/*
 * Message type 1474 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage08 extends BaseMessage {

    @Override
    public int getId() {
        return 1474;
    }
}
