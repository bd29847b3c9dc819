/*
 * Message type 1490 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage41 extends BaseMessage {

    @Override
    public int getId() {
        return 1490;
    }
}
