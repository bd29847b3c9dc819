/*
 * Turns a trip's payments into detail rows, in the order getPayments returns them, each pairing
 * the method's display name with the formatted request time.
 */
package payments;

import api.payment.Payment;

import app.tripdetails.DetailRow;

import app.format.DateFormatSet;

import java.util.ArrayList;
import java.util.List;

import resources.AppStrings;

import textutils.TextUtils;

import translations.Translations;

import trips.Trip;

/** The rows that end a trip's details: each requested payment, by method, with its request time. */
public final class PaymentRows {
    private PaymentRows() {
    }

    public static List<DetailRow> create(Trip trip, AppStrings strings, Translations translations, DateFormatSet dates) {
        List<DetailRow> rows = new ArrayList<>();
        for (Object item : trip.getPayments()) {
            Payment payment = (Payment) item;
            // Payments with no request time are skipped, so a trip with none yields an empty list,
            // not null.
            if (payment.requestedAt != null) {
                rows.add(new DetailRow(TextUtils.paymentTypeName(payment.method, strings), dates.dateTimeFormat.format(payment.requestedAt)));
            }
        }
        return rows;
    }
}
