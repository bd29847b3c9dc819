package proto;

/** A required field was null when the message was written. */
public final class MissingFieldException extends ProtoException {
    public MissingFieldException(String message, String field) {
        super("Required field " + message + "." + field + " is missing");
    }
}
