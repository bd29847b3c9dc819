/*
 * Immutable holder that passes a trip's summary, payments, status and estimated fare together; the
 * payments list is kept by reference, so later changes to the caller's list show through.
 */
package overview;

import api.payment.Money;

import app.protobuf.schema.TripSummary;

import booking.TripStatus;

import java.util.ArrayList;

/** What the fare caption of a trip is made from. */
public final class TripOverview {
    public final TripSummary summary;
    public final ArrayList payments;
    public final TripStatus status;
    public final Money estimatedFare;

    public TripOverview(TripSummary summary, ArrayList payments, TripStatus status, Money estimatedFare) {
        this.summary = summary;
        this.payments = payments;
        this.status = status;
        this.estimatedFare = estimatedFare;
    }
}
