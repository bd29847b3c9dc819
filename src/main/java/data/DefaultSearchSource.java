package data;

import searchdata.SearchSource;

import store.SearchStore;

/** Searches the entries of one store. */
public final class DefaultSearchSource implements SearchSource {
    public final SearchStore store;

    public DefaultSearchSource(SearchStore store) {
        this.store = store;
    }
}
