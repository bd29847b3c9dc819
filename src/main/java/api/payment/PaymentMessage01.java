/*
 * Message type 1488 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage01 extends BaseMessage {

    @Override
    public int getId() {
        return 1488;
    }
}
