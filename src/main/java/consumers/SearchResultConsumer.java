package consumers;

import app.account.SearchPresenter;

import cards.CardInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

/**
 * Kind 0 replaces the presenter's items with the emitted entries, the stored cards, and shows them;
 * kind 1 takes a picked result and closes.
 */
public final class SearchResultConsumer implements Consumer<Object> {
    public final SearchPresenter presenter;
    public final int kind;

    public SearchResultConsumer(SearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            presenter.items.clear();
            presenter.items.addAll((Collection) value);
            presenter.emit(app.ui.events.ItemsListAction.SHOW_ITEMS, new java.util.ArrayList(presenter.items));
        } else {
            presenter.searchResult = (CardInfo) value;
            presenter.finishPresenter();
        }
    }
}
