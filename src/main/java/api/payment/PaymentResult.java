/*
 * Message type with id 2055 that declares no fields of its own.
 */
package api.payment;

public final class PaymentResult extends BaseMessage {

    @Override
    public int getId() {
        return 2055;
    }
}
