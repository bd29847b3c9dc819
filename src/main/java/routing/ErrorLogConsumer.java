package routing;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** Logs each error it gets; kind tells the call sites apart and is not used. */
public final class ErrorLogConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public ErrorLogConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error(error);
    }
}
