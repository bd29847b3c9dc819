package app.rx.actions;

import app.ui.events.DriverAction;

import java.util.function.Consumer;

/**
 * What the driver main screen's helpers report, by kind: 0 the map controller, that the driver's
 * location stays idle; 1 the chat tracker, whether there are unread messages.
 */
public final class PresenterCallback implements Consumer<Object> {
    public final DriverMainPresenter presenter;
    public final int kind;

    public PresenterCallback(DriverMainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            presenter.sendCommand(DriverAction.SHOW_LOCATION_IDLE);
        } else {
            presenter.setHasUnreadMessages(Boolean.TRUE.equals(value));
            presenter.updateNotificationBadge();
        }
    }
}
