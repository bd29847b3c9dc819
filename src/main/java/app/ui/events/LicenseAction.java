package app.ui.events;

/**
 * License screen actions, from allowing edits to requesting a photo.
 */
public enum LicenseAction {
    ALLOW_LICENSE_EDIT,
    ENABLE_EDIT,
    SET_LICENSE,
    REQUEST_LICENSE,
    REQUEST_PHOTO;

}
