package app.core;

import app.log.Logger;

public final class LoggerHolder {
    /**
     * Created once for this class when the class loads, then shared.
     */
    public static final Logger logger = Logger.forClass(LoggerHolder.class);
}
