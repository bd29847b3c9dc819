package api.payment;

/**
 * Settings that carry a contact address shown with an order.
 */
public abstract class ContactChannel {

    public String address;
}
