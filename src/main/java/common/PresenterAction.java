package common;

import io.reactivex.rxjava3.functions.Action;

import profile.BaseProfileUpdater;

/** Runs when a profile update ends; kind 2 takes the progress (the driver flag) down. */
public final class PresenterAction implements Action {
    public final BaseProfileUpdater presenter;
    public final int kind;

    public PresenterAction(BaseProfileUpdater presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            presenter.setDriverFlag(false);
        }
    }
}
