package options;

/** The option a payment is made with and the parameters it is made from. */
public final class PaymentDetails {
    public final PaymentOption option;
    public final Object params;

    public PaymentDetails(PaymentOption option, Object params) {
        this.option = option;
        this.params = params;
    }
}
