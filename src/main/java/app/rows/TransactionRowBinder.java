/*
 * Fills one row view from its item, choosing the header or the transaction layout by the kind
 * fixed at construction.
 */
package app.rows;

import app.screens.OfferEvent;
import app.screens.TransactionRow;
import list.ListItemView;
import list.ViewBinder;
import views.HeaderItemView;
import views.TransactionItemView;

/**
 * Binds the transactions list: kind 13 binds day headers, any other kind transaction rows.
 */
public final class TransactionRowBinder implements ViewBinder {
    public final int kind;

    public TransactionRowBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, ListItemView view) {
        // Every bind on one binder takes the same branch, so an item or view of the other type
        // fails its cast with ClassCastException.
        if (kind == 13) {
            ((HeaderItemView) (Object) view).title.setText(((OfferEvent) item).title);
            return;
        }
        TransactionRow row = (TransactionRow) item;
        TransactionItemView rowView = (TransactionItemView) (Object) view;
        rowView.timeLabel.setText(row.time);
        rowView.creditLabel.setText(row.title);
        rowView.extraLabel.setText(row.balance);
    }
}
