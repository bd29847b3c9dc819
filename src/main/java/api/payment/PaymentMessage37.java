/*
 * Message type 1611 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage37 extends BaseMessage {

    @Override
    public int getId() {
        return 1611;
    }
}
