package profile;

/** A command that the approval screen sends to its view. */
public enum ApprovalCommand {
    SHOW_PROGRESS,
    NOTIFY_APPROVAL_REQUIRED,
    SET_EDIT_MODE,
    SHOW_USER_ACTION
}
