package viewactions;

/** Order matters: ProfileScreen switches on the ordinal. */
public enum ProfileActionType {
    CLOSE,
    LOGOUT,
    OPEN_MENU,
    DELETE_PROFILE,
    ITEM_CLICKED
}
