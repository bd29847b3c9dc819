package viewactions;

/** Order matters: ProfileScreen switches on the ordinal. */
public enum SettingsActionType {
    ITEM_CLICKED,
    CLOSE
}
