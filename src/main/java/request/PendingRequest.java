package request;

/** The request the session waits to send; cleared when the session stops. */
public final class PendingRequest {
    public boolean active;
    public Object payload;
}
