/*
 * Message type 1476 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage06 extends BaseMessage {

    @Override
    public int getId() {
        return 1476;
    }
}
