package model;

/** A wallet payment event; the amount is split into major and minor units. */
public class PaymentEvent {
    public Long amountMajor;
    public Long amountMinor;
}
