package app.logging;

import android.util.Log;

/** Writes to the Android log under the simple name of the owning class. */
public class Logger {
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

    /** Replaces each "{}" in format with the next argument. */
    public static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int next = 0;
        int at;
        while (next < args.length && (at = format.indexOf("{}", from)) >= 0) {
            out.append(format, from, at).append(args[next++]);
            from = at + 2;
        }
        return out.append(format.substring(from)).toString();
    }

    public final void log(LogLevel level, Throwable error, String format, Object... args) {
        String message = format(format, args);
        if (error != null) {
            message = message == null ? Log.getStackTraceString(error) : message + '\n' + Log.getStackTraceString(error);
        }
        Log.println(level.priority, tag, String.valueOf(message));
    }

    /** The message is turned into text only here, so a lazy message costs nothing until logged. */
    public final void write(app.levels.LogLevel level, Throwable error, Object message) {
        log(LogLevel.valueOf(level.name()), error, String.valueOf(message));
    }

    public final void debug(String format, Object... args) {
        log(LogLevel.DEBUG, null, format, args);
    }

    public final void infoFormat(String format, Object... args) {
        log(LogLevel.INFO, null, format, args);
    }

    public final void warn(String message) {
        log(LogLevel.WARN, null, message);
    }

    public final void warn(String message, Throwable error) {
        log(LogLevel.WARN, error, message);
    }

    public final void warnFormat(String format, Object... args) {
        log(LogLevel.WARN, null, format, args);
    }

    public final void error(String message, Throwable error) {
        log(LogLevel.ERROR, error, message);
    }

    public final void logError(Throwable error) {
        log(LogLevel.ERROR, error, null);
    }
}
