/*
 * Type id 1717 with no fields here; PaymentMessage09 creates it for kind 11.
 */
package api.payment;

public final class PaymentMessage24 extends BaseMessage {

    @Override
    public int getId() {
        return 1717;
    }
}
