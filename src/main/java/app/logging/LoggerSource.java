package app.logging;

/** Marks a holder of a shared logger. */
public interface LoggerSource {
}
