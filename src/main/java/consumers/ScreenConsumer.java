package consumers;

import io.reactivex.rxjava3.functions.Consumer;

import presenter.PresenterBase;

/** Hands each value to the presenter's view under the kind (25: combined state, 27: confirmation data). */
public final class ScreenConsumer implements Consumer<Object> {
    public final PresenterBase presenter;
    public final int kind;

    public ScreenConsumer(PresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        presenter.dispatch(kind, value);
    }
}
