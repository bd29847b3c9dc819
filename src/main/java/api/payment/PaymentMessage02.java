/*
 * Message type 1489 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage02 extends BaseMessage {

    @Override
    public int getId() {
        return 1489;
    }
}
