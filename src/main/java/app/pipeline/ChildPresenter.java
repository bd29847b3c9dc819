package app.pipeline;

import core.LoggingComponent;

import logging.LogLevel;
import logging.Logger;

/** A presenter that runs inside a parent screen and opens pages through its navigator. */
public abstract class ChildPresenter {
    public Object screen;
    public Logger logger;

    public abstract Object navigator();

    /** Logs the call at TRACE with its arguments. */
    public void logCall(String method, Object... args) {
        logger.log(LogLevel.TRACE, null, LoggingComponent.formatCall(getClass().getSimpleName(), method, args));
    }
}
