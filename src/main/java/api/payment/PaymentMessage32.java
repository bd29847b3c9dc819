/*
 * Message type 1608 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage32 extends BaseMessage {

    @Override
    public int getId() {
        return 1608;
    }
}
