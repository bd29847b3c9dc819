package gateway;

/** The payment API: requests go through its client. */
public final class PaymentGateway {
    public final Object client;

    public PaymentGateway(Object client) {
        this.client = client;
    }
}
