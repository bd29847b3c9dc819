package callbacks;

import app.orders2.TransactionsPresenter;
import app.ui.events.TransactionsAction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Callbacks of a transaction page load: kind 0 shows progress when the load is subscribed, kind 1
 * adds the loaded page and kind 2 adds transactions pushed by the session.
 */
public final class ResultCallback implements Consumer {
    public final TransactionsPresenter presenter;
    public final int kind;

    public ResultCallback(TransactionsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 0) {
            presenter.publish(TransactionsAction.SHOW_PROGRESS, Boolean.TRUE);
        } else {
            presenter.addTransactions((List) value);
        }
    }
}
