/*
 * Type id 1719 with no fields here; PaymentMessage09 creates it for kind 13.
 */
package api.payment;

public final class PaymentMessage28 extends BaseMessage {

    @Override
    public int getId() {
        return 1719;
    }
}
