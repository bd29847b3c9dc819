/*
 * Holds the two text fields that an offer row's title and subtitle are bound to, as an
 * OfferTarget.
 */
package offerviews;

import offercards.OfferTarget;

import widgets.FlocashPaymentSheet;

/** Offer row with a title and a subtitle. */
public final class OfferBinder implements OfferTarget {
    public final FlocashPaymentSheet titleField;
    public final FlocashPaymentSheet subtitleField;

    public OfferBinder(FlocashPaymentSheet titleField, FlocashPaymentSheet subtitleField) {
        this.titleField = titleField;
        this.subtitleField = subtitleField;
    }
}
