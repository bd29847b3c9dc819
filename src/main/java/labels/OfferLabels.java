package labels;

import app.protobuf.schema.OfferDetails;

import order.RideOffer;

import texts.OfferTexts;

/** The label an offer bubble shows: the note the offer came with, if it has a text. */
public final class OfferLabels {
    private OfferLabels() {
    }

    public static Label labelFor(RideOffer offer, OfferTexts texts) {
        OfferDetails details = (OfferDetails) offer.getDetails();
        if (details == null || details.note == null || details.note.text == null || details.note.text.isEmpty()) {
            return null;
        }
        return new Label(details.note.text);
    }

    public static final class Label {
        public final String title;

        public Label(String title) {
            this.title = title;
        }
    }
}
