package logging;

import android.util.Log;
import text.MessageWriter;
import text.TextWriter;

/**
 * Writes to the Android log under the simple name of the owning class. Its static describe,
 * render and format give the messages' toString: the text that a MessageWriter writes.
 */
public class Logger implements AppLogger, errors.ErrorReporter {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public static Logger getLogger(Class<?> owner) {
        return forClass(owner);
    }

    public static Logger tag(Class<?> owner) {
        return forClass(owner);
    }

    public static String describe(MessageWriter writer) {
        TextWriter out = new TextWriter();
        writer.write(out);
        return out.toString();
    }

    public static String render(MessageWriter writer) {
        return describe(writer);
    }

    public static String format(MessageWriter writer) {
        return describe(writer);
    }

    /**
     * Logs at level, any of the app's LogLevel enums (matched to logging.LogLevel by name). Each
     * "{}" in format takes the next argument.
     */
    public void log(Enum<?> level, Throwable error, String format, Object... args) {
        int priority = LogLevel.valueOf(level.name()).priority;
        StringBuilder out = new StringBuilder();
        int from = 0;
        int at;
        for (int next = 0; args != null && next < args.length && format != null
                && (at = format.indexOf("{}", from)) >= 0; next++) {
            out.append(format, from, at).append(args[next]);
            from = at + 2;
        }
        if (format != null) {
            out.append(format.substring(from));
        }
        if (error != null) {
            out.append(out.length() == 0 ? "" : "\n").append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag, out.toString());
    }

    public void log(String message) {
        log(LogLevel.INFO, null, message);
    }

    public void debug(String format, Object... args) {
        log(LogLevel.DEBUG, null, format, args);
    }

    @Override
    public void warn(String message) {
        log(LogLevel.WARN, null, message);
    }

    @Override
    public void error(String message, Throwable error) {
        log(LogLevel.ERROR, error, message);
    }

    public void error(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }

    @Override
    public void report(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }

    public void logError(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }

    public void logError(Throwable error, String format, Object... args) {
        log(LogLevel.ERROR, error, format, args);
    }

    public void info(String message) {
        log(LogLevel.INFO, null, message);
    }

    /** Logs message with the error at info level: its short name, as callers write it. */
    public void i(String message, Throwable error) {
        log(LogLevel.INFO, error, message);
    }

    public void warning(String message) {
        log(LogLevel.WARN, null, message);
    }

    public void reportException(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }

    public void recordException(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }

    public void error(String message) {
        log(LogLevel.ERROR, null, message);
    }
}
