package logging;

/** Severity of a log line; priority is the matching android.util.Log priority. */
public enum LogLevel {
    TRACE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
