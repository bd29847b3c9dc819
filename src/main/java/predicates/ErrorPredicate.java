package predicates;

import app.errors.ErrorClassifier;

import io.reactivex.rxjava3.functions.Predicate;

/** Picks the errors that a stream drops: kind 3 network and timeout failures, other kinds cancellations. */
public final class ErrorPredicate implements Predicate<Throwable> {
    public final int kind;

    public ErrorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        return kind == 3 ? ErrorClassifier.isRetryable(error) : ErrorClassifier.isIgnorable(error);
    }
}
