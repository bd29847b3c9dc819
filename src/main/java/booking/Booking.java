package booking;

/** The booking terms of a trip: base fare and how it is paid. */
public final class Booking {
    public Long baseAmount;
    public String paymentType;
    public String paymentProvider;
    public String paymentAccount;
    public boolean cancellationFeeApplies;
}
