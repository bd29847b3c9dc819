/*
 * Message type 1496 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage38 extends BaseMessage {

    @Override
    public int getId() {
        return 1496;
    }
}
