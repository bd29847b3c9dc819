/*
 * Message type 1656 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage25 extends BaseMessage {

    @Override
    public int getId() {
        return 1656;
    }
}
