/*
 * Message type 1483 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage15 extends BaseMessage {

    @Override
    public int getId() {
        return 1483;
    }
}
