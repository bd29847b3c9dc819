package app.ui.flow;

import util.pair.Pair2;

/** Pairs a ReceiptEvent (first) with its value (second). */
public final class ReceiptAction extends Pair2<ReceiptEvent, Object> {
    public ReceiptAction(ReceiptEvent key, Object value) {
        super(key, value);
    }
}
