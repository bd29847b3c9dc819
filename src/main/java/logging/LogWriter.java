/*
 * Minimal logging contract for one error message with its throwable.
 */
package logging;

public interface LogWriter {
    void error(String message, Throwable error);
}
