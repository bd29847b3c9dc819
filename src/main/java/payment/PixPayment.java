package payment;

/** A Pix payment; actionUrl shows the Pix code to pay. */
public final class PixPayment extends PaymentEvent {
    public String actionUrl;
}
