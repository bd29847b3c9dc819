/*
 * Exposes one static Logger, created for LoggerHolder, to any code that reads it.
 */
package app.logging;

public abstract class LoggerHolder {

    public static final Logger logger = Logger.getLogger(LoggerHolder.class);

}
