package topup;

import app.protobuf.schema.ChannelsResult;

import paymenttypes.PaymentMethod;

/**
 * A top-up under way: the channels once loaded, the method once chosen, and the key its provider
 * channels are looked up by.
 */
public final class PaymentDetails {
    public final String lookupKey;
    public ChannelsResult channels;
    public PaymentMethod method;

    public PaymentDetails(String lookupKey, PaymentMethod method) {
        this.lookupKey = lookupKey;
        this.method = method;
    }
}
