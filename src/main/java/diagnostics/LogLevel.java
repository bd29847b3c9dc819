/*
 * Five log levels, declared from TRACE to ERROR in rising ordinal order.
 */
package diagnostics;

public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
