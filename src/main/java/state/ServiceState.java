package state;

/** The running app's localized texts of the offer screens. */
public interface ServiceState {
    Texts texts();

    /** Texts of the instant offer screen. */
    interface Texts {
        String acceptText();

        String acceptedText();

        String favoriteText();

        String detailsText();

        String pickupText();
    }
}
