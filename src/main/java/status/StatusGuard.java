package status;

/**
 * The status an order is to be moved to, and the session's switch for the status-change hang
 * trap.
 */
public final class StatusGuard {
    public final Object owner;
    public final int kind;
    public Object orderStatus;
    public boolean hangTrapEnabled;

    public StatusGuard(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
