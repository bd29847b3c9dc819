package profile;

import app.account.BaseScreen;

import app.cache.CacheHolder;

/** A screen whose save action is turned off while a save runs (the documents screens). */
public abstract class EditPresenter extends BaseScreen {

    public EditPresenter(CacheHolder context) {
        super(context);
    }
}
