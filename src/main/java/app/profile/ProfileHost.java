package app.profile;

import app.presenter.Presenter;

/** A screen that opens profile screens for its presenter. */
public final class ProfileHost {
    public final Presenter presenter;

    public ProfileHost(Presenter presenter) {
        this.presenter = presenter;
    }
}
