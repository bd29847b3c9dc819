package app.orderlist;

import java.util.function.Consumer;

/** Hands a clicked filter row to the screen state's filter list, whose changes pick the filter. */
public final class ListClickHandler implements Consumer<Object> {
    public final OrderListPresenter state;

    public ListClickHandler(OrderListPresenter state) {
        this.state = state;
    }

    @Override
    public void accept(Object row) {
        ((ScreenHolder) state.state).listenerSet.changes.onNext(row);
    }
}
