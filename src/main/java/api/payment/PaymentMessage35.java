/*
 * Message type 1610 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage35 extends BaseMessage {

    @Override
    public int getId() {
        return 1610;
    }
}
