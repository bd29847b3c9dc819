package json;

public final class JsonBuildException extends Exception {
    public JsonBuildException(Throwable cause) {
        super(cause);
    }
}
