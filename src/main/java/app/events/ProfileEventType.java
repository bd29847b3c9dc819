package app.events;

/**
 * Events of the profile screen; the presenter switches on the ordinals. The IGNORED constants
 * hold ordinals that the presenter does not handle.
 */
public enum ProfileEventType {
    BACK_CLICKED,
    LOGOUT_CLICKED,
    CLOSE_CLICKED,
    SAVE_CLICKED,
    NAME_CHANGED,
    IGNORED_5,
    EMAIL_CHANGED,
    IGNORED_7,
    PHONE_CHANGED,
    PHONE_CODE_CLICKED,
    IGNORED_10,
    EMERGENCY_PHONE_CHANGED,
    EMERGENCY_PHONE_CODE_CLICKED,
    IGNORED_13,
    EDIT_AVATAR_CLICKED,
    IMAGE_RESULT,
    IGNORED_16,
    IMAGE_SOURCE_SELECTED,
    REMOVE_AVATAR_CLICKED,
    PICK_IMAGE_CLICKED,
    /** Carries a LicenseEvent as its payload. */
    CUSTOM
}
