package factories;

import app.ui.events.DriverAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import presenter.PresenterBase;

/**
 * Kind 20: asks the presenter's view to resolve the background restrictions, passing whether they
 * are granted.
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
        return Completable.fromAction(() -> presenter.dispatch(DriverAction.SHOW_BACKGROUND_RESTRICTION_RESOLVE, granted));
    }
}
