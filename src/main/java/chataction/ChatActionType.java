package chataction;

/** The ordinals matter: ChatPresenter switches on them. */
public enum ChatActionType {
    SHOW_VALIDATION_ERROR,
    SHOW_MESSAGES,
    SHOW_STATUS,
    SCHEDULE_STATUS_RESET,
    CLEAR_INPUT
}
