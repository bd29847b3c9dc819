package payments;

import app.protobuf.schema.ChannelsResult;

import io.reactivex.rxjava3.functions.Function;

import model.PaymentMethod;

import request.PaymentDetails;

/**
 * Carries the top-up details on after a step. Kind 3 stores the loaded channels (also as the
 * method source), kind 1 the method the driver picked; kinds 0 and 2 follow a passed provider
 * check and change nothing.
 */
public final class PaymentDetailsMapper implements Function {
    public final PaymentDetails details;
    public final int kind;

    public PaymentDetailsMapper(PaymentDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 3) {
            details.channels = (ChannelsResult) value;
            details.methodSource = details.channels;
        } else if (kind == 1) {
            details.method = (PaymentMethod) value;
        }
        return details;
    }
}
