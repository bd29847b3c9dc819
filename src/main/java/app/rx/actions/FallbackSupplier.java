package app.rx.actions;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

/**
 * Supplies the stream used when an Optional holds no source: an empty Observable. The kind is the
 * caller's case number.
 */
public final class FallbackSupplier implements Supplier<Observable<Object>> {
    public final int kind;

    public FallbackSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Observable<Object> get() {
        return Observable.empty();
    }
}
