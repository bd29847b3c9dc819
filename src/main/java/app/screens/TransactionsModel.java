package app.screens;

import app.credit.ScreenPresenter;
import app.widgets.ScreenModel;
import app.widgets.SectionedList;

/**
 * Widgets of the transactions screen: the navigation button and loading indicator of every
 * screen model, and the list of transactions by day.
 */
public final class TransactionsModel extends ScreenModel {
    public SectionedList transactionsList;

    public TransactionsModel(ScreenPresenter presenter) {
        super(presenter);
    }
}
