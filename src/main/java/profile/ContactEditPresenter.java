package profile;

import presenter.BasePresenter;

/** The contact edit screen's presenter; the flags say which fields may be edited. */
public abstract class ContactEditPresenter extends BasePresenter {
    public boolean editable;
    public boolean emailEditable;
    public boolean phoneEditable;

    public ContactEditPresenter(Object context) {
        super(context);
    }
}
