package offers;

/** Fixed values of incoming offers. */
public final class OfferConstants {
    /** How long an incoming offer waits for an answer, in seconds. */
    public static final int OFFER_TIMEOUT = 15;

    private OfferConstants() {
    }
}
