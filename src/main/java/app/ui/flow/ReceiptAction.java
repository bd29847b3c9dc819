package app.ui.flow;

/** Pairs a ReceiptEvent with its value. */
public final class ReceiptAction {
    public final ReceiptEvent key;
    public final Object value;

    public ReceiptAction(ReceiptEvent key, Object value) {
        this.key = key;
        this.value = value;
    }
}
