package profile;

import app.account.BaseScreen;

import app.cache.CacheHolder;

/** The presenter of a profile edit screen, whose save action it enables. */
public abstract class EditPresenter extends BaseScreen {

    public EditPresenter(CacheHolder context) {
        super(context);
    }
}
