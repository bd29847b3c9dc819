/*
 * The vehicle form's photo button labels, saved notice and one error text per checked field.
 */
package vehicle;

/** The texts of the vehicle form. */
public interface VehicleStrings {
    String addPhoto();

    String changePhoto();

    String savedNotice();

    String modelError();

    String colorError();

    String yearError();

    String yearRangeError();

    String plateError();

    String passengerCountError();

    /**
     * min and max arrive already formatted as text.
     */
    String passengerRangeError(String min, String max);
}
