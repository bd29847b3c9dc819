/*
 * Message type 1653 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage27 extends BaseMessage {

    @Override
    public int getId() {
        return 1653;
    }
}
