package processing;

import api.payment.Channel;

import java.util.function.Supplier;

/**
 * A top-up step that asks for a payment through a channel; the step itself is the screen data, but
 * for kind 0, whose screen is the driver's Fawry account (channel), taken or left.
 */
public final class PaymentRequestAction implements Supplier<Object> {
    public final PaymentProcessor processor;
    public final Channel channel;
    public final int kind;

    public PaymentRequestAction(PaymentProcessor processor, Channel channel, int kind) {
        this.processor = processor;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new profile.ProfileData(processor.screens.cacheHolder, channel);
        }
        return this;
    }
}
