package app.screens;

import java.util.Date;

import api.payment.Currency;
import app.format.DateFormatSet;

/**
 * Header of one day in the transactions list. The title is the day as a long date.
 */
public final class OfferEvent {
    public final long day;
    public final Currency currency;
    public final String title;

    public OfferEvent(Long day, Currency currency, DateFormatSet dateFormats) {
        this.day = day;
        this.currency = currency;
        this.title = dateFormats.dateLongFormat.format(new Date(day));
    }
}
