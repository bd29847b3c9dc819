/*
 * Message type 1654 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage29 extends BaseMessage {

    @Override
    public int getId() {
        return 1654;
    }
}
