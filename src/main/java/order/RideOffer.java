package order;

import java.util.List;

import api.payment.Money;
import app.protobuf.schema.BatchConfig;

/** A ride offered to the driver, as the offer bubble shows it. */
public interface RideOffer {
    Object getRideKey();

    /** Non-null once the offer is closed; the bubble is then cleared. */
    Object getCloseReason();

    /** The offer's OfferDetails. */
    Object getDetails();

    boolean getConfirmed();

    BatchConfig getRideState();

    Money getPrice();

    boolean isPreBooking();

    boolean isActive();

    Long getDeadline();

    Long getTimeout();

    Long getPickupTime();

    long getTimestamp();

    Long getArrivalDuration();

    Long getDropTime();

    double getRating();

    String getRouteDescription();

    Object getLocationId();

    int getPointCount();

    Object getPointId(int index);

    List<Object> getPointIds();
}
