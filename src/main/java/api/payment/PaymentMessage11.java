/*
 * Message type 1493 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage11 extends BaseMessage {

    @Override
    public int getId() {
        return 1493;
    }
}
