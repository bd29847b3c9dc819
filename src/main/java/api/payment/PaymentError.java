/*
 * Message type 2053 with no fields declared in this class.
 */
package api.payment;

public final class PaymentError extends BaseMessage {

    @Override
    public int getId() {
        return 2053;
    }
}
