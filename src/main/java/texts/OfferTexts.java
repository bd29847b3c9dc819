package texts;

/** Texts of the offer views. */
public interface OfferTexts {
    String fixedFareLabel();

    String additionalFeesLabel();
}
