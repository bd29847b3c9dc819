/*
 * Message type 1609 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage33 extends BaseMessage {

    @Override
    public int getId() {
        return 1609;
    }
}
