/*
 * Message type 1478 with no fields declared in this class.
 */
package api.payment;

public final class PaymentMessage04 extends BaseMessage {

    @Override
    public int getId() {
        return 1478;
    }
}
