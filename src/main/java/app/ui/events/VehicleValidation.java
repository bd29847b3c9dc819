package app.ui.events;

/**
 * Vehicle form validation failures, one constant per invalid or empty field.
 */
public enum VehicleValidation {
    MODEL_INVALID,
    COLOR_INVALID,
    YEAR_INVALID,
    YEAR_EMPTY,
    PLATE_NUMBER_INVALID,
    PASSENGER_NUMBER_EMPTY;

}
