package profileview;

/** An item of the profile list. The ordinals matter: ProfileScreen switches on them. */
public enum ProfileItem {
    USER_INFO,
    WORK_PROFILE,
    VEHICLE_INFO,
    DOCUMENTS,
    DELETE_ACCOUNT
}
