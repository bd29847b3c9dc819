package app.action;

/**
 * An order list action with its value, such as an offer to accept or reject.
 */
public final class ActionEvent {
    public final OrderAction action;
    public final Object value;

    public ActionEvent(OrderAction action, Object value) {
        this.action = action;
        this.value = value;
    }
}
