package profile;

import presenter.BasePresenter;

/** The presenter of a profile edit screen, whose save action it enables. */
public abstract class EditPresenter extends BasePresenter {

    public EditPresenter(Object context) {
        super(context);
    }
}
