package constants;

public final class OfferConstants {
    /** Seconds the driver has to accept an offer. */
    public static final int TIMEOUT = 30;

    private OfferConstants() {
    }
}
