package app.batch;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Runs an operation over the items of a batch one after another, then yields the result.
 */
public final class BatchProcessor {
    public final <T, R> Single<R> process(List<T> items, Function<? super T, ? extends CompletableSource> operation, R result) {
        return Observable.fromIterable(items).concatMapCompletable(operation).toSingleDefault(result);
    }
}
