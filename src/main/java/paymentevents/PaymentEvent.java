package paymentevents;

import screens.ScreenEvent;

/**
 * An event of the payment screen (a PaymentEventType with its payload), or a top-up payment as the
 * server reports it, whose responseData is the provider payload, if any.
 */
public final class PaymentEvent extends ScreenEvent {
    public final byte[] responseData;

    public PaymentEvent(byte[] responseData) {
        super(null, null);
        this.responseData = responseData;
    }

    public PaymentEvent(PaymentEventType type, Object payload) {
        super(type, payload);
        this.responseData = null;
    }
}
