/*
 * Message type 1764 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage34 extends BaseMessage {

    @Override
    public int getId() {
        return 1764;
    }
}
