/*
 * Type id 1716 with no fields here; PaymentMessage09 creates it for kind 10.
 */
package api.payment;

public final class PaymentMessage22 extends BaseMessage {

    @Override
    public int getId() {
        return 1716;
    }
}
