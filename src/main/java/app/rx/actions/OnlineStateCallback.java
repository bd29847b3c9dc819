package app.rx.actions;

import io.reactivex.rxjava3.functions.Action;

/** Runs in the go-online chain once the order steps are done: the screen shows the online state. */
public final class OnlineStateCallback implements Action {
    public final DriverMainPresenter presenter;

    public OnlineStateCallback(DriverMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showOnlineState();
    }
}
