package labels;

import app.protobuf.schema.OfferDetails;

import order.RideOffer;

import ordertracking.OfferTracker;

import state.ServiceState;

import texts.OfferTexts;

/** The label an offer bubble shows: the note the offer came with, if it has a text. */
public final class OfferLabels {
    private OfferLabels() {
    }

    public static Label labelFor(RideOffer offer, OfferTexts texts) {
        String text = noteText((OfferDetails) offer.getDetails());
        return text == null ? null : new Label(text);
    }

    /** The label of the instant offer screen: the same note, null when there is none. */
    public static OfferLabel forOffer(OfferTracker offer, ServiceState.Texts texts) {
        String text = noteText((OfferDetails) offer.value);
        return text == null ? null : new OfferLabel(text);
    }

    private static String noteText(OfferDetails details) {
        if (details == null || details.note == null || details.note.text == null || details.note.text.isEmpty()) {
            return null;
        }
        return details.note.text;
    }

    public static final class Label {
        public final String title;

        public Label(String title) {
            this.title = title;
        }
    }
}
