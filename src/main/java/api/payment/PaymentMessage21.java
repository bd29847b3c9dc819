/*
 * Message type 1479 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage21 extends BaseMessage {

    @Override
    public int getId() {
        return 1479;
    }
}
