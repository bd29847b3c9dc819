package json;

/** A failure to build a JSON text. */
public final class JsonBuildException extends Exception {
    public JsonBuildException(Throwable cause) {
        super(cause);
    }
}
