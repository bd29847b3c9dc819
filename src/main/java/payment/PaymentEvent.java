package payment;

import api.payment.Channel;

/** A top-up payment as the wallet reports it; subclasses add what each method needs next. */
public class PaymentEvent {
    public PaymentStatus status;
    public Channel channel;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + status + ", " + channel + ")";
    }
}
