package viewactions;

/** Order matters: ApprovalScreen switches on the ordinal. */
public enum ApprovalActionType {
    MAIN_ACTION,
    SET_EDIT_MODE
}
