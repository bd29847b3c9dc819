/*
 * Message type 1765 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage36 extends BaseMessage {

    @Override
    public int getId() {
        return 1765;
    }
}
