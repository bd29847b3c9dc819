/*
 * Runs as a completion action for an OrderDetailsPresenter. Kind 0 dispatches SHOW_PROGRESS with
 * false to the view, and any other kind finishes the presenter.
 */
package app.account;

import io.reactivex.rxjava3.functions.Action;

import app.ui.events.OnboardingAction;

public final class ProgressAction implements Action {
    public final OrderDetailsPresenter presenter;
    public final int kind;

    public ProgressAction(OrderDetailsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OrderDetailsPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                presenter.dispatch(OnboardingAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            default: {
                presenter.finishPresenter();
            }
        }
    }
}
