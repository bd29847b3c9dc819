/*
 * Message type 1487 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage30 extends BaseMessage {

    @Override
    public int getId() {
        return 1487;
    }
}
