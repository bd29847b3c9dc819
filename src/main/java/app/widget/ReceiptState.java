package app.widget;

/** A widget slot that runs the action last set. */
public final class ReceiptState {
    public Object action;

    public void setAction(Object action) {
        this.action = action;
    }
}
