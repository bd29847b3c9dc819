package app.levels;

/** Severity used by Logger.write; each constant maps by name to app.logging.LogLevel. */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
