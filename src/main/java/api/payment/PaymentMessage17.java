/*
 * Message type 1481 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage17 extends BaseMessage {

    @Override
    public int getId() {
        return 1481;
    }
}
