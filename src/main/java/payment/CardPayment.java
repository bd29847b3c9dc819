package payment;

/** A card payment; actionUrl is its 3DS page, if the bank asks for one. */
public final class CardPayment extends PaymentEvent {
    public String actionUrl;
}
