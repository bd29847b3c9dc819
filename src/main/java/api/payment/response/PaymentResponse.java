package api.payment.response;

import app.common.ResponseBase;

/**
 * The response to a payment request; its payload is the channel to pay into.
 */
public final class PaymentResponse extends ResponseBase {
}
