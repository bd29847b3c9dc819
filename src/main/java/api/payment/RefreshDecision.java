package api.payment;

/**
 * Either a session refresh is required, or value is the result to go on with.
 */
public final class RefreshDecision {

    public boolean required;
    public Object value;
}
