package listscreen;

import app.cache.CacheHolder;

import java.util.List;

import presenter.PresenterBase;

/** A screen that shows a list of items. */
public class ListPresenter extends PresenterBase {
    public final List items;

    public ListPresenter(CacheHolder serviceContext, List items) {
        super(serviceContext);
        this.items = items;
    }
}
