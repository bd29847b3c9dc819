/*
 * Message type 1477 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage03 extends BaseMessage {

    @Override
    public int getId() {
        return 1477;
    }
}
