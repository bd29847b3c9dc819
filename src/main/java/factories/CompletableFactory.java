package factories;

import app.theme.SwitchFunction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import presenter.PresenterBase;

/**
 * Kind 20: the background restrictions step of going online, as SwitchFunction 20 makes it: with
 * the restrictions granted, the resolve prompt until the driver refreshes; otherwise the
 * background restrictions page until the driver answers it.
 */
public final class CompletableFactory implements Function<Boolean, Completable> {
    public final PresenterBase presenter;
    public final int kind;

    public CompletableFactory(PresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Completable apply(Boolean granted) {
        return (Completable) new SwitchFunction(presenter, kind).apply(granted);
    }
}
