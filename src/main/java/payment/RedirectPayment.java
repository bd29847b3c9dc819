package payment;

/** A payment that the user finishes on the provider's page (GoPay). */
public final class RedirectPayment extends PaymentEvent {
    public String redirectUrl;
}
