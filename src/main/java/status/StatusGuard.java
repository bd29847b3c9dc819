package status;

import app.transactions.TransactionContext;

/**
 * The status an order is to be moved to, and the session's switch for the status-change hang
 * trap.
 */
public final class StatusGuard extends TransactionContext {
    public final Object owner;
    public final int kind;
    public Object orderStatus;
    public boolean hangTrapEnabled;

    public StatusGuard(Object owner, int kind) {
        super(null, null, null, false);
        this.owner = owner;
        this.kind = kind;
    }
}
