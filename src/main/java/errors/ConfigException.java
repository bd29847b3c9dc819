/*
 * Checked exception that carries a message along with the throwable that caused it.
 */
package errors;

public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
