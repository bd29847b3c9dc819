package app.functions;

import app.errors.ErrorClassifier;
import app.places.EmptyPlace;
import app.protobuf.schema.ConnectUrlResult;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Stateless steps chosen by kind. apply: 22 takes the points of a fetched route, 2 the address that
 * the server's ConnectUrlResult carries (in an Optional), any other kind wraps the response in an
 * Optional. test: retries errors that ErrorClassifier finds retryable.
 */
public final class StatelessLambda implements Function, Predicate {
    public final int kind;

    public StatelessLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        if (kind == 22) {
            return ((EmptyPlace) obj).getPoints();
        }
        if (kind == 2) {
            return Optional.ofNullable(((ConnectUrlResult) obj).url);
        }
        return Optional.ofNullable(obj);
    }

    @Override
    public final boolean test(Object obj) {
        return ErrorClassifier.isRetryable((Throwable) obj);
    }
}
