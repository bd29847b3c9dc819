package app.action;

/**
 * An order list action with its value, such as an offer to accept or reject.
 */
public final class ActionEvent extends ui.UiEvent {
    public ActionEvent(OrderAction action, Object value) {
        super(action, value);
    }
}
