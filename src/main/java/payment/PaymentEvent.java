package payment;

import api.payment.Channel;

/**
 * A top-up payment as the wallet reports it, with its amount in major and minor units;
 * subclasses add what each method needs next.
 */
public class PaymentEvent extends model.PaymentEvent {
    public PaymentStatus status;
    public Channel channel;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + status + ", " + channel + ")";
    }
}
