/*
 * Checked exception thrown by JsonFields.set, wrapping the underlying JSONException.
 */
package json;

public final class JsonWriteException extends Exception {
    public JsonWriteException(Throwable cause) {
        super(cause);
    }
}
