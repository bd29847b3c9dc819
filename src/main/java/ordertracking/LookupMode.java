/*
 * Chooses whether a lookup goes by phone number or by vehicle number.
 */
package ordertracking;

public enum LookupMode {
    BY_PHONE_NUMBER,
    BY_VEHICLE_NUMBER
}
