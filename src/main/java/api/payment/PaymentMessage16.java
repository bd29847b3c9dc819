/*
 * Message type 1484 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage16 extends BaseMessage {

    @Override
    public int getId() {
        return 1484;
    }
}
