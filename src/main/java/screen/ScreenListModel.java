package screen;

import cache.CacheHolder;

/**
 * The list model of a screen, made from its context: holds the view it is bound to and the item
 * shown. It is its own model state.
 */
public final class ScreenListModel {
    public final CacheHolder context;
    public Object view;
    public Object boundItem;

    public ScreenListModel(CacheHolder context) {
        this.context = context;
    }

    public void bind(Object view) {
        this.view = view;
    }

    public Object getModelState() {
        return this;
    }

    /** Drops the view and the item. */
    public void detach() {
        view = null;
        boundItem = null;
    }
}
