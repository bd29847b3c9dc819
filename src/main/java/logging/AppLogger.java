/*
 * Logger contract that adds warn and formatted debug to LogWriter.
 */
package logging;

public interface AppLogger extends LogWriter {
    void warn(String message);

    void debug(String format, Object... args);
}
