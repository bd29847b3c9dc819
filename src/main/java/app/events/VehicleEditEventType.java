package app.events;

/** Events of the vehicle edit screen; the presenter switches on the ordinals. */
public enum VehicleEditEventType {
    BACK_CLICKED,
    SAVE_CLICKED,
    EDIT_IMAGE_CLICKED,
    IMAGE_SOURCE_SELECTED,
    REMOVE_IMAGE_CLICKED,
    MODEL_CHANGED,
    COLOR_CHANGED,
    YEAR_CHANGED,
    PLATE_CHANGED,
    LABEL_CHANGED,
    PASSENGERS_CHANGED,
    FEATURES_CHANGED,
    REFRESH
}
