/*
 * Message type 1482 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage19 extends BaseMessage {

    @Override
    public int getId() {
        return 1482;
    }
}
