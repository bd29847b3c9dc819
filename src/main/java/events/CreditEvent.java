package events;

public enum CreditEvent {
    SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION,
    SET_BALANCE
}
