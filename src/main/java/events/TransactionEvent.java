package events;

import ui.UiEvent;

/** An event of the transactions screen; OPEN_TRANSACTION carries the Transaction. */
public final class TransactionEvent extends UiEvent {
    public final TransactionEventKind kind;

    public TransactionEvent(TransactionEventKind kind, Object payload) {
        super(kind, payload);
        this.kind = kind;
    }
}
