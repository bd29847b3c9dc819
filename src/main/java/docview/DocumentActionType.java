package docview;

/**
 * Callers switch on ordinal(): 0 back, 8 a document value change, 10 menu, 11 save, 12 an
 * approval action.
 */
public enum DocumentActionType {
    BACK,
    OPEN_DOCUMENT,
    TAKE_PHOTO,
    PICK_PHOTO,
    DELETE_PHOTO,
    TEXT_CHANGED,
    DATE_SELECTED,
    OPTION_SELECTED,
    VALUE_CHANGED,
    RETRY_UPLOAD,
    MENU,
    SAVE,
    APPROVAL_ACTION
}
