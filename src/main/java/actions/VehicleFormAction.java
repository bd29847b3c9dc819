package actions;

/**
 * The vehicle form's events, in the order of the vehicle editor's VehicleEditEventType (its
 * handleAction switches on that ordinal): each constant is the editor's event of the same place.
 */
public enum VehicleFormAction {
    EXIT,
    CONFIRM,
    EDIT_IMAGE,
    OBTAIN_IMAGE,
    DELETE_IMAGE,
    MODEL_CHANGED,
    COLOR_CHANGED,
    YEAR_CHANGED,
    PLATE_NUMBER_CHANGED,
    LABEL_CHANGED,
    PASSENGER_NUMBER_CHANGED,
    OPTIONS_CHANGED,
    GOTO_APP_SETTINGS;
}
