/*
 * Each method takes no arguments and returns one text for the trip details screen, so callers ask
 * for a label by calling its method.
 */
package translations;

/** Texts of the trip details screen. */
public interface Translations {
    String tripDetailsTitle();

    String driverTitle();

    String routeTitle();

    String fareLabel();

    String fareErrorLabel();

    String fareSettledLabel();

    String paymentMethodLabel();

    String flaggedLabel();

    String extraChargeLabel();

    String multiplierLabel();
}
