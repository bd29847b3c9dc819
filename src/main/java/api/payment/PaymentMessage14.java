/*
 * Message type 1495 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage14 extends BaseMessage {

    @Override
    public int getId() {
        return 1495;
    }
}
