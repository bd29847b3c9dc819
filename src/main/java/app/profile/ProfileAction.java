package app.profile;

import app.ui.events.ItemsListAction;
import io.reactivex.rxjava3.functions.Action;

/** Kind 0 ends the progress of a profile update when it finishes. */
public final class ProfileAction implements Action {
    /** The action that lists the profiles of a profile picker. */
    public static final ItemsListAction SHOW_PROFILES = ItemsListAction.SHOW_ITEMS;

    public final BaseProfilePresenter presenter;

    public final int kind;

    public ProfileAction(BaseProfilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.setLoading(false);
    }
}
