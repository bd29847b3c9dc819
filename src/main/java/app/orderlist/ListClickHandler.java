package app.orderlist;

import java.util.function.Consumer;

/** Publishes a clicked list row on the screen state's clicks. */
public final class ListClickHandler implements Consumer<Object> {
    public final UiStateBuilder state;

    public ListClickHandler(UiStateBuilder state) {
        this.state = state;
    }

    @Override
    public void accept(Object row) {
        state.clicks.onNext(row);
    }
}
