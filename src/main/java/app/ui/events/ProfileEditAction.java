package app.ui.events;

/**
 * Profile edit actions: editing, image and name or license updates, plus permission, validation,
 * account update and image load errors.
 */
public enum ProfileEditAction {
    ALLOW_EDIT,
    SET_PROFILE_IMAGE,
    SET_FULL_NAME,
    SET_LICENSE,
    SHOW_EDIT_IMAGE_OPTIONS,
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED,
    SHOW_LICENSE_REQUIRED_ERROR,
    SHOW_UPDATE_ACCOUNT_ERROR,
    SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR,
    SHOW_LOAD_IMAGE_ERROR;

}
