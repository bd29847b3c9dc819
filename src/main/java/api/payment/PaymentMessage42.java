/*
 * Message type 1763 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage42 extends BaseMessage {

    @Override
    public int getId() {
        return 1763;
    }
}
