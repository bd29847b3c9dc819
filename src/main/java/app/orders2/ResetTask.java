/*
 * Rx action for TransactionsPresenter.loadTransactions. Kind 0 clears subscription first, since
 * the progress and empty-state updates read it. Other kinds set generation to 0 when no next value
 * arrives, which stops paging, as paging needs a generation above 0.
 */
package app.orders2;

import io.reactivex.rxjava3.functions.Action;

public final class ResetTask implements Action {
    public final int kind;
    public final TransactionsPresenter presenter;

    public ResetTask(TransactionsPresenter transactionsPresenter, int kind) {
        this.kind = kind;
        this.presenter = transactionsPresenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TransactionsPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.subscription = null;
                presenter.updateProgressState();
                presenter.updateEmptyState();
                return;
            default:
                presenter.generation = 0;
                return;
        }
    }
}
