/*
 * Type id 1718 with no fields here; PaymentMessage09 creates it for kind 12.
 */
package api.payment;

public final class PaymentMessage26 extends BaseMessage {

    @Override
    public int getId() {
        return 1718;
    }
}
