/*
 * Message type 1491 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage18 extends BaseMessage {

    @Override
    public int getId() {
        return 1491;
    }
}
