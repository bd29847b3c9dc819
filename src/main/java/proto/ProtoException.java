package proto;

/** Malformed or incomplete message data. Unchecked, as the field readers declare no exception. */
public class ProtoException extends RuntimeException {
    public ProtoException(String message) {
        super(message);
    }
}
