/*
 * Message type 1480 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage40 extends BaseMessage {

    @Override
    public int getId() {
        return 1480;
    }
}
