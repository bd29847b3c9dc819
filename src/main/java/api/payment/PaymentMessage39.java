/*
 * Message type 1497 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage39 extends BaseMessage {

    @Override
    public int getId() {
        return 1497;
    }
}
