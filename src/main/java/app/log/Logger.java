package app.log;

/** The logger of the formatting and list code: app.logging.Logger with its short names. */
public class Logger extends app.logging.Logger {
    public Logger(String tag) {
        super(tag);
    }

    public static Logger forClass(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public final void i(String message, Throwable error) {
        log(app.logging.LogLevel.INFO, error, message);
    }

    public final void error(Throwable error) {
        logError(error);
    }
}
