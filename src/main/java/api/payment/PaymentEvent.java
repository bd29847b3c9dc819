/*
 * Message type 2054 with no fields declared in this class.
 */
package api.payment;

public final class PaymentEvent extends BaseMessage {

    @Override
    public int getId() {
        return 2054;
    }
}
