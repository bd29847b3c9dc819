package app.sendmoney.search;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.sendmoney.ContactSearchPresenter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a search query into the search for recipients of the presenter's search type. An empty
 * query gives an empty list without a request. The kind is the caller's case number.
 */
public final class SearchSwitchFunction implements Function<Optional<String>, SingleSource<List<Object>>> {
    public final ContactSearchPresenter presenter;
    public final int kind;

    public SearchSwitchFunction(ContactSearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<Object>> apply(Optional<String> query) {
        if (!query.isPresent() || query.get().isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        return presenter.repository.search(presenter.searchType, query.get());
    }
}
