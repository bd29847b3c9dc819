package booking;

import api.payment.Money;

import java.util.List;

/** The fare breakdown of a trip; absent parts are null. Distance in metres, time in seconds. */
public final class FareSummary {
    public Long totalDistance;
    public Long totalTravelTime;
    public Money estimate;
    public Money surcharge;
    public Money extraCharge;
    public Money adjustment;
    public List<FareLineItem> lineItems;
}
