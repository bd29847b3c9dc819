package actions;

/** The vehicle form's events; VehicleFormEvent hands each to the vehicle editor as its VehicleEditEventType. */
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
