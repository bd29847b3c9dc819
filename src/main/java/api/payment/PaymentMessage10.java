/*
 * Message type 1492 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage10 extends BaseMessage {

    @Override
    public int getId() {
        return 1492;
    }
}
