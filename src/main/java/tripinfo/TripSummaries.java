package tripinfo;

import app.protobuf.schema.TripSummary;

import booking.FareSummary;

import resources.AppStrings;

import textutils.TextUtils;

import trips.Trip;

public final class TripSummaries {
    private TripSummaries() {
    }

    /** The trip's totals: its fare, the extra charge, and the distance and time travelled. */
    public static TripSummary summarize(Trip trip) {
        TripSummary summary = new TripSummary();
        summary.totalCost = trip.getFare();
        summary.finalCost = trip.getFare();
        FareSummary fare = trip.getDetails().fareSummary;
        if (fare != null) {
            summary.distance = fare.totalDistance == null ? 0L : fare.totalDistance;
            summary.time = fare.totalTravelTime;
            summary.extraCost = fare.extraCharge;
        }
        return summary;
    }

    /** How a trip was paid: cash, or the provider (else the type) followed by the account. */
    public static String describePayment(String type, String provider, String account, AppStrings strings) {
        String label = "CASH".equalsIgnoreCase(type) ? strings.cashLabel()
                : TextUtils.isNotBlank(provider) ? provider : type;
        if (TextUtils.isNotBlank(account)) {
            return label == null ? account : label + " " + account;
        }
        return label;
    }
}
