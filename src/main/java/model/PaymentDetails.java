package model;

/** The details a payment answer carries. */
public final class PaymentDetails {
    public final Object value;

    public PaymentDetails(Object value) {
        this.value = value;
    }
}
