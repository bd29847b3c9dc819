package app.transactions;

/**
 * Either the data of one order status request (status, ride details, description in extra, active
 * flag) or the session's transaction recorder (active flag, the session in extra, the list of
 * records in details).
 */
public class TransactionContext {
    public Object status;
    public Object details;
    public Object extra;
    public boolean active;

    public TransactionContext(Object status, Object details, Object extra, boolean active) {
        this.status = status;
        this.details = details;
        this.extra = extra;
        this.active = active;
    }
}
