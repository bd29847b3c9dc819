package app.events;

/** Events of the profile edit screen; the presenter switches on the ordinals. */
public enum ProfileEditEventType {
    LICENSE_CHANGED,
    FULL_NAME_CHANGED,
    EDIT_IMAGE_CLICKED,
    IMAGE_SOURCE_SELECTED,
    MESSAGE_DISMISSED,
    REFRESH,
    SAVE_CLICKED,
    BACK_CLICKED
}
