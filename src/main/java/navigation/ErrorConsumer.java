/*
 * Consumes a stream's errors and hands each one, unchanged, to the logger it was built with.
 */
package navigation;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** Reports a stream's error to the logger. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public ErrorConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Reporting is the only effect, and the error is not rethrown.
        logger.report(error);
    }
}
