package app.ui.events;

/**
 * Payout review actions, including edit mode, status and approval notices.
 */
public enum PayoutReviewAction {
    SET_EDIT_MODE,
    SHOW_USER_ACTION,
    SET_PAYOUT_REVIEW_STATUS,
    SHOW_PROGRESS,
    NOTIFY_APPROVAL_REQUIRED;

}
