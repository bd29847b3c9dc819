package app.logging;

/**
 * Writes to the Android log under the simple name of the owning class; logging.Logger does the
 * writing.
 */
public class Logger extends logging.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public static Logger forClass(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public static Logger getLogger(Class<?> owner) {
        return forClass(owner);
    }

    /** The message is turned into text only here, so a lazy message costs nothing until logged. */
    public final void write(Enum<?> level, Throwable error, Object message) {
        log(level, error, String.valueOf(message));
    }

    public final void infoFormat(String format, Object... args) {
        log(LogLevel.INFO, null, format, args);
    }

    public final void warn(String message, Throwable error) {
        log(LogLevel.WARN, error, message);
    }

    public final void warnFormat(String format, Object... args) {
        log(LogLevel.WARN, null, format, args);
    }
}
