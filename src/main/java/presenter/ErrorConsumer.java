/*
 * Passes each error of an RxJava stream, as that stream's error consumer, straight to the
 * reporter's report method, with no filtering or mapping.
 */
package presenter;

import errors.ErrorReporter;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands each error of a stream to the reporter. */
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
