package logging.level;

/** Severity of a log line; logging.Logger matches it to logging.LogLevel by name. */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
