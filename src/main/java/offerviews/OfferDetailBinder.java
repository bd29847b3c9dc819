/*
 * Holds the five fields an offer detail row is bound to: three text fields for title, subtitle and
 * hint, and two visibility fields for price and ETA.
 */
package offerviews;

import app.creditcards.view.VisibilityField;

import offercards.OfferDetailTarget;

import widgets.FlocashPaymentSheet;

/** Offer detail row: title, subtitle, price, ETA and hint. */
public final class OfferDetailBinder implements OfferDetailTarget {
    public final FlocashPaymentSheet titleField;
    public final FlocashPaymentSheet subtitleField;
    public final VisibilityField priceField;
    public final VisibilityField etaField;
    public final FlocashPaymentSheet hintField;

    /**
     * Takes the fields in the row's order (title, subtitle, price, ETA, hint) and stores each as
     * given.
     */
    public OfferDetailBinder(FlocashPaymentSheet titleField, FlocashPaymentSheet subtitleField,
                             VisibilityField priceField, VisibilityField etaField, FlocashPaymentSheet hintField) {
        this.titleField = titleField;
        this.subtitleField = subtitleField;
        this.priceField = priceField;
        this.etaField = etaField;
        this.hintField = hintField;
    }
}
