package paymentflow;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

/**
 * A payment screen that shows actionUrl for the payment on channel; request asks the server for
 * the payment's outcome. The request itself is the screen data.
 */
public final class PaymentRequest implements Supplier<Object> {
    public final PaymentProcessor processor;
    public final String actionUrl;
    public final Channel channel;
    public final Single request;
    public final int kind;

    public PaymentRequest(PaymentProcessor processor, String actionUrl, Channel channel, Single request, int kind) {
        this.processor = processor;
        this.actionUrl = actionUrl;
        this.channel = channel;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            // The Pix code (actionUrl) to pay, which request regenerates.
            return new contact.ContactEvent(processor.executor.cacheHolder, this);
        }
        if (kind == 0) {
            // The Fawry payment's page (actionUrl), after which request asks for its outcome.
            return new profile.ProfileEvent(processor.executor.cacheHolder, this);
        }
        return this;
    }
}
