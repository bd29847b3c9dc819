/*
 * Exposes one shared PerfLogger as LOG, fetched once during class initialization.
 */
package app.perf;

import app.logging.LoggerSource;
import app.perf2.PerfLogger;

public final class PerfLoggerHolder implements LoggerSource {

    public static final PerfLogger LOG = PerfLogger.getInstance();
}
