/*
 * Mutable holder of a license number; copy returns a new instance with that number.
 */
package app.data;

public final class DriverLicense {
    public String number;

    public final DriverLicense copy() {
        DriverLicense copy = new DriverLicense();
        copy.number = number;
        return copy;
    }
}
