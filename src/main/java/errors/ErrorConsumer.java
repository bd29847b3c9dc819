package errors;

import io.reactivex.rxjava3.functions.Consumer;
import logging.ErrorReporter;

/** Hands a stream's error to the reporter; kind names the flow that failed. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ErrorReporter reporter;
    public final int kind;

    public ErrorConsumer(ErrorReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        reporter.report(error);
    }
}
