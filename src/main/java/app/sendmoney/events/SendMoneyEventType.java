package app.sendmoney.events;

/**
 * AMOUNT_CHANGED carries a Double and MESSAGE_CHANGED a String.
 */
public enum SendMoneyEventType {
    BACK,
    AMOUNT_CHANGED,
    MESSAGE_CHANGED,
    SEND_CLICKED,
    INPUT_CANCELLED
}
