package app.payments;

import gateway.PaymentGateway;

/** The payment API a PaymentService sends its requests through. */
public final class PaymentApi {
    public final PaymentGateway gateway;

    public PaymentApi(PaymentGateway gateway) {
        this.gateway = gateway;
    }
}
