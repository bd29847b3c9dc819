package app.common;

/**
 * A server response with its payload.
 */
public class ResponseBase {
    public Object payload;
}
